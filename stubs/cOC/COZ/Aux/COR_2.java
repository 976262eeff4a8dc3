/** Stand-in for a mutable value holder under the short name the app calls. */
package cOC.COZ.Aux;

public class COR_2 {
    public Object cOC;

    public COR_2(Object value) {
        this.cOC = value;
    }
}
