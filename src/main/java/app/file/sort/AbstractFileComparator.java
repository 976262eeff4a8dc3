/*
 * Base for File comparators, printing each as its concrete class's simple name.
 */
package app.file.sort;

import java.io.File;
import java.util.Comparator;

 public abstract class AbstractFileComparator implements Comparator<File> {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
