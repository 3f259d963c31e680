// Stand-in for Play services' ClientSettings (a type only).
package z3;

public class c_2 {
}
