// Stand-in for Play services' TelemetryData (a type only).
package z3;

public class q {
}
