/*
 * Formats a record as one comma-separated line. The line starts with a timestamp taken when
 * toString runs, followed by tag, category, action and label as given. Three detail fields follow,
 * each cut to at most 20 characters; a null field is written as "null".
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogRecordString {

    public String tag;
    public String category;
    public String action;
    public String label;
    public String detailA;
    public String detailB;
    public String detailC;

    public LogRecordString(String tag, String category, String action, String label,
            String detailA, String detailB, String detailC) {
        this.tag = tag;
        this.category = category;
        this.action = action;
        this.label = label;
        this.detailA = detailA;
        this.detailB = detailB;
        this.detailC = detailC;
    }

    @Override
    public final String toString() {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        // The pattern gives 17 digits, down to milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime())).append("," + tag).append("," + category)
                .append("," + action).append("," + label);
        // 详细字段最多保留前 20 个字符
        if (CommonUtils.isEmpty(detailA) || detailA.length() < 20) {
            sb.append("," + detailA);
        }else{
            sb.append("," + detailA.substring(0, 20));
        }
        if (CommonUtils.isEmpty(detailB) || detailB.length() < 20) {
            sb.append("," + detailB);
        } else {
            sb.append("," + detailB.substring(0, 20));
        }
        if (CommonUtils.isEmpty(detailC) || detailC.length() < 20) {
            sb.append("," + detailC);
        } else {
            sb.append("," + detailC.substring(0, 20));
        }
        return sb.toString();
    }
}
