/*
 * Exercises FileUtils on real files in a per-test temporary folder, under Robolectric so
 * StorageManager gets an application Context and a settable external storage state. Writes create
 * missing parent directories, which later steps rely on. Several tests check the failure side:
 * false from checks and deletes, an empty string from reading a missing file, and an IOException
 * from writes that is logged through Timber before being rethrown.
 */
package com.Welralia.framework.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Environment;

import com.Welralia.framework.support.storage.StorageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void checksWhetherFolderIsWritable() {
        assertTrue(FileUtils.checkPathAllowWrite(tmp.getRoot()));
        assertFalse(FileUtils.checkPathAllowWrite(new File(tmp.getRoot(), "missing")));
    }

    @Test
    public void opensChainBelowCacheFolder() throws IOException {
        File cache = tmp.newFolder("cache");
        File dir = new File(cache, "a");
        File file = new File(dir, "f.txt");
        FileUtils.writeToFile(file, "x");
        for (File f : new File[]{cache, dir, file}) {
            // Every path starts as rw-------, so the checks show exactly which ones
            // chmodAppCacheFile opens: the file and directory below the cache folder gain others
            // read and execute, while the cache folder stays as it was.
            Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString("rw-------"));
        }
        FileUtils.chmodAppCacheFile(file);
        for (File f : new File[]{dir, file}) {
            Set<PosixFilePermission> perms = Files.getPosixFilePermissions(f.toPath());
            assertTrue(perms.contains(PosixFilePermission.OTHERS_READ));
            assertTrue(perms.contains(PosixFilePermission.OTHERS_EXECUTE));
        }
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(cache.toPath())));
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The storage state is set before StorageManager.init and getFile, and getFile must have
     * created the parent directories; the leading slash in /logs is expected to stay inside the
     * base folder.
     */
    private File getFileWithStorage(String externalStorageState) {
        ShadowEnvironment.setExternalStorageState(externalStorageState);
        StorageManager.init(context);
        File file = FileUtils.getFile("/logs", "a/b.txt");
        assertTrue(file.getParentFile().isDirectory());
        return file;
    }

    @Test
    public void getFileUnderAppFolder() {
        assertEquals(new File(context.getExternalFilesDir(null), "logs/a/b.txt"),
                getFileWithStorage(Environment.MEDIA_MOUNTED));
    }

    @Test
    public void getFileUnderCacheFolderWhenStorageUnmounted() {
        // With storage unmounted, the expected path falls back to the internal cache directory.
        assertEquals(new File(context.getCacheDir(), "logs/a/b.txt"),
                getFileWithStorage(Environment.MEDIA_UNMOUNTED));
    }

    @Test
    public void deletesTreesAndMissingPaths() throws IOException {
        File root = tmp.newFolder("tree");
        FileUtils.writeToFile(new File(root, "a/b/c.txt"), "x");
        assertTrue(FileUtils.deleteFile(root.getPath()));
        assertFalse(root.exists());
        // An empty path is expected to give false, while deleting a path that no longer exists
        // gives true.
        assertFalse(FileUtils.deleteFile(""));
        assertTrue(FileUtils.deleteFile(root.getPath()));
    }

    @Test
    public void writeReplacesOldContentAndReadsItBack() throws IOException {
        File file = new File(tmp.getRoot(), "d/f.txt");
        assertEquals("", FileUtils.readFile(file.getPath()));
        FileUtils.writeToFile(file, "a much longer old text");
        // The shorter second text must replace all of the old content, leaving no tail, and a
        // non-ASCII character must read back unchanged.
        FileUtils.writeToFile(file, "新");
        assertEquals("新", FileUtils.readFile(file.getPath()));
        try {
            // The parent is a plain file, so its directory cannot be made and the write must
            // throw.
            FileUtils.writeToFile(new File(file, "x.txt"), "c");
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void appendsAndLogsAndRethrowsErrors() throws IOException {
        File file = new File(tmp.getRoot(), "d/f.txt");
        FileUtils.writeToFile(file, "a", true);
        FileUtils.writeToFile(file, "b", true);
        assertEquals("ab", FileUtils.readFile(file.getPath()));

        List<Throwable> logged = new ArrayList<>();
        // The tree records each logged Throwable, so the catch block can check that the thrown
        // exception is the one logged last; if nothing was logged, get(-1) throws and the test
        // fails.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(t);
            }
        });
        try {
            // A plain file as the parent fails at once; a full disk only once the text is written out.
            for (File bad : new File[]{new File(file, "x.txt"), new File("/dev/full")}) {
                try {
                    FileUtils.writeToFile(bad, "c", true);
                    fail(bad.getPath());
                } catch (IOException e) {
                    assertSame(e, logged.get(logged.size() - 1));
                }
            }
        } finally {
            // Uprooting in finally keeps the recording tree from receiving logs from later tests.
            Timber.uprootAll();
        }
    }
}
