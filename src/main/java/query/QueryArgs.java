package query;

import android.app.Activity;
import android.os.Environment;

import gallery.ImageList;

import sorting.SortField;
import sorting.SortOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * The image list's file scan before API 30 (MultiTask kind 4): walks shared storage, or the given
 * folder in it, down to maxDepth folder levels, collects the paths of .jxl files (any case), skips
 * hidden folders, sorts them and puts them into the ImageList for ContentCallback to show and cache.
 */
public final class QueryArgs implements Runnable {
    public final ImageList imageList;
    public final String folder;
    public final SortField sortField;
    public final SortOrder sortOrder;
    public final int maxDepth;

    // The scan reads shared storage directly, so the activity is not kept.
    public QueryArgs(ImageList imageList, Activity activity, String folder, SortField sortField, SortOrder sortOrder, int maxDepth) {
        this.imageList = imageList;
        this.folder = folder;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.maxDepth = maxDepth;
    }

    @Override
    public final void run() {
        File root = Environment.getExternalStorageDirectory();
        // A null or empty folder scans all of shared storage.
        if (this.folder != null && !this.folder.isEmpty()) {
            root = new File(root, this.folder);
        }
        ArrayList<File> found = new ArrayList<>();
        scan(root, 0, found);
        Comparator<File> comparator;
        switch (this.sortField) {
            case NAME:
                comparator = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
                break;
            case SIZE:
                comparator = (a, b) -> Long.compare(a.length(), b.length());
                break;
            default:
                // DATE sorts by last-modified time, and so does any field without its own case;
                // ascending puts the oldest first.
                comparator = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
                break;
        }
        // reversed() flips the whole comparison, so DESCENDING gives Z, largest or newest first.
        // The sort is stable, so ties keep their scan order.
        Collections.sort(found, this.sortOrder == SortOrder.DESCENDING ? comparator.reversed() : comparator);
        // Cleared only after the scan and the sort. If either throws, the old paths stay.
        this.imageList.paths.clear();
        for (File file : found) {
            this.imageList.paths.add(file.getAbsolutePath());
        }
    }

    private void scan(File dir, int depth, ArrayList<File> found) {
        // listFiles gives null for an unreadable folder or a non-folder, and that branch is
        // skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // depth counts levels below root. maxDepth 0 reads only root's own files; maxDepth
                // 2 goes two folders down. Hidden folders are skipped, hidden files are not.
                if (depth < this.maxDepth && !child.getName().startsWith(".")) {
                    scan(child, depth + 1, found);
                }
            } else if (child.getName().toLowerCase(Locale.US).endsWith(".jxl")) {
                found.add(child);
            }
        }
    }
}
