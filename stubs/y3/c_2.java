// Stand-in for Play services' ConnectionCallbacks (a type only).
package y3;

public class c_2 {
}
