/*
 * Appends log records to one file named by init. log and logThrowable wrap a message or stack
 * trace in a list and hand it to writeLines, which joins it after the prefix and writes it. Every
 * method is static and synchronized on the class, so concurrent callers write whole records one at
 * a time.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

  public static String logDir = "";
  public static String logFileName = "";
  public static String logPrefix = "";
  /**
   * The check adds the new record's character count to the file's byte length.
   */
  private static final long MAX_SIZE = 50 * 1024;  // 50KB, 超过将重新创建日志文件

  public static synchronized void init(String dir, String fileName, String prefix) {
    logDir = dir;
    logFileName = fileName;
    logPrefix = prefix;
  }

  public static synchronized void log(String msg) {
    List<String> strings = new ArrayList<>();
    strings.add(msg);
    writeLines(strings);
  }

  public static synchronized void logThrowable(Throwable tr) {
    List<String> strings = new ArrayList<>();
    String stacktrace = "";
    // A null throwable still produces a record holding the prefix followed by an empty entry.
    if (tr != null) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      tr.printStackTrace(pw);
      stacktrace = sw.toString();
    }
    strings.add(stacktrace);
    writeLines(strings);
  }

  public static synchronized void writeLines(List<String> lines) {
    // Records are dropped whenever CommonUtils.isEmpty reports the file name or prefix as empty.
    if (CommonUtils.isEmpty(logFileName) || CommonUtils.isEmpty(logPrefix)) {
      return;
    }

    // Record format: prefix, then ", " before each line, then a newline; prefix P with lines [a,
    // b] gives "P, a, b".
    StringBuffer logTexts = new StringBuffer();
    logTexts.append(logPrefix);
    for (String line : lines) {
      logTexts.append(", " + line);
    }
    logTexts.append("\n");

    // Any exception while creating or writing the file is swallowed, so callers never see it and
    // that record is lost.
    try {
      File dir = new File(logDir);
      if (!dir.exists()) {
        dir.mkdirs();
      }

      File file = new File(logDir, logFileName);
      if (!file.exists()) {
        file.createNewFile();
      }

      FileWriter fileWriter;
      long currentSize = file.length();
      // When the file plus the new record exceed 51200 (50 × 1024), the file is opened without
      // append, so its old content is replaced; e.g. 51000 + 300 = 51300 takes the overwrite path.
      if (currentSize + logTexts.length() <= MAX_SIZE) {
        fileWriter = new FileWriter(file, true);
      } else {
        fileWriter = new FileWriter(file);
      }

      fileWriter.write(logTexts.toString());
      fileWriter.flush();
      fileWriter.close();
    } catch (Exception e) { }
  }
}
