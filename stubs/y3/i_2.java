// Stand-in for Play services' OnConnectionFailedListener (a type only).
package y3;

public class i_2 {
}
