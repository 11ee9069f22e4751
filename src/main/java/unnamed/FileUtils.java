/*
 * Small helpers over java.io.File: existence checks, directory creation, deletion, an MD5 of a
 * file's contents and a UTF-8 read.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileUtils {

    public static boolean fileExists(String parentDir, String fileName) {
        File file = new File(parentDir, fileName);
        return file.exists();
    }

    /**
     * mkdirs also creates missing parents; an existing path is left alone.
     */
    public static void ensureDirectory(String pPath) {
        File absolutePath = new File(pPath);
        if (!absolutePath.exists()) {
            absolutePath.mkdirs();
        }
    }

    /**
     * Returns false when the file is missing or cannot be removed.
     */
    public static boolean delete(String parentDir, String fileName) {
        File file = new File(parentDir, fileName);
        return file.delete();
    }

    /**
     * Reads 1024-byte chunks; %032X gives 32 uppercase hex digits and restores leading zeros that
     * BigInteger drops, so a digest starting with byte 0x00 still yields 32 characters. Any error
     * is printed and gives "".
     */
    public static String fileMd5(File file) {
        try {
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            int length = -1;
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            in.close();
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%032X", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The text of the file at path, or "" when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static File newFile(String parentDir, String fileName) {
        return new File(parentDir, fileName);
    }

}
