/*
 * Wraps another File comparator and inverts its order by swapping the two arguments before
 * delegating.
 */
package app.file.sort;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class ReversedFileComparator extends AbstractFileComparator implements Serializable {
    public final Comparator<File> comparator;

    
    public ReversedFileComparator(Comparator<File> delegate) {
        this.comparator = delegate;
    }
    
    @Override
    public int compare(File obj1, File obj2) {
        // After the swap, a delegate that puts a before b now puts b before a.
        File file1 = (File) obj2;
        File file2 = (File) obj1;
        return this.comparator.compare(file1, file2);
    }
    
    @Override
    public String toString() {
        return super.toString() + "[" + this.comparator.toString() + "]";
    }
}
