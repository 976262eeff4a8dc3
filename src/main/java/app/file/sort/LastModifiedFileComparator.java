package app.file.sort;

import java.io.File;

/** Orders files oldest first by their last-modified time; reverse it for newest first. */
public class LastModifiedFileComparator extends AbstractFileComparator {

    @Override
    public int compare(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
