/*
 * fastjson deserializer that turns a parsed JSON value into java.sql.Date or, in timestamp mode,
 * java.sql.Timestamp. The base AbstractDateDeserializer hands the raw value to cast, which either
 * converts it itself or, when timestampMode is set, passes it to parseTimestamp. instance uses the
 * date path and timestampInstance the timestamp path.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.deserializer.AbstractDateDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class SqlDateDeserializer extends AbstractDateDeserializer implements ObjectDeserializer {
    public static final SqlDateDeserializer                      instance   = new SqlDateDeserializer();
    public static final SqlDateDeserializer                      timestampInstance   = new SqlDateDeserializer(true);

    /**
     * Set only by the constructors; true sends every cast call to parseTimestamp.
     */
    private boolean timestampMode = false;

    public SqlDateDeserializer(){
    }

    @Override
    protected <T> T cast(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type clazz, Object fieldName, Object val) {
        if (timestampMode) {
            return parseTimestamp(parser, clazz, fieldName, val);
        }

        if (val == null) {
            return null;
        }

        // Non-string inputs become epoch milliseconds; BigDecimal is tested before Number because
        // it is also a Number and is converted through TypeUtils.longValue instead of longValue().
        if (val instanceof Date) {
            return (T) new java.sql.Date(((Date) val).getTime());
        }

        if (val instanceof BigDecimal) {
            return (T) new java.sql.Date(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new java.sql.Date(((Number) val).longValue());
        }

        long longVal = 0;
        if (val instanceof String) {
            String strVal = (String) val;

            if (strVal.length() == 0) {
                return null;
            }
            com.alibaba.fastjson.parser.JSONScanner scanner = new com.alibaba.fastjson.parser.JSONScanner(strVal);
            try {
                // Strings are tried in order: ISO-8601 through the scanner, then the parser's
                // configured DateFormat, then a plain epoch-millisecond number; text that fits
                // none makes Long.parseLong throw NumberFormatException. An empty string returned
                // null before this.
                if (scanner.scanISO8601DateIfMatch()) {
                    longVal = scanner.getCalendar().getTimeInMillis();
                    return (T) new java.sql.Date(longVal);
                }

                DateFormat format = parser.getDateFormat();
                try {
                    java.util.Date date = format.parse(strVal);
                    return (T) new java.sql.Date(date.getTime());
                } catch (ParseException ex) {
                    longVal = Long.parseLong(strVal);
                    return (T) new java.sql.Date(longVal);
                }
            } finally {
                // Runs on every path out of the try, including the returns and any exception.
                scanner.close();
            }
        }

        // Reached for any type other than null, Date, Number or String.
        throw new JSONException("parse error : " + val);
    }

    public SqlDateDeserializer(boolean timestampMode){
        this.timestampMode = true;
    }

    protected <T> T parseTimestamp(com.alibaba.fastjson.parser.DefaultJSONParser parser, java.lang.reflect.Type clazz, java.lang.Object fieldName, java.lang.Object val) {
        if (val == null) {
            return null;
        }

        if (val instanceof Date) {
            return (T) new Timestamp(((Date) val).getTime());
        }

        if (val instanceof BigDecimal) {
            return (T) new Timestamp(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new Timestamp(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;

            if (strVal.length() == 0) {
                return null;
            }

            com.alibaba.fastjson.parser.JSONScanner scanner = new com.alibaba.fastjson.parser.JSONScanner(strVal);

            try {
                // Matches text shaped like yyyy-MM-dd HH:mm:ss. followed by a fraction;
                // Timestamp.valueOf keeps the fractional seconds down to nanoseconds, which the
                // later paths, all built from millisecond values, would lose.
                if (strVal.length() > 19
                        && strVal.charAt(4) == '-'
                        && strVal.charAt(7) == '-'
                        && strVal.charAt(10) == ' '
                        && strVal.charAt(13) == ':'
                        && strVal.charAt(16) == ':'
                        && strVal.charAt(19) == '.'
                ) {
                    java.lang.String format = parser.getDateFomartPattern();

                    // The shortcut applies only when the parser still uses the default pattern,
                    // compared by reference, and that pattern's length differs from the input;
                    // otherwise the text falls through to the scanner and DateFormat.
                    if (format.length() != strVal.length()
                            && format == com.alibaba.fastjson.JSON.DEFFAULT_DATE_FORMAT) {

                        return (T) java.sql.Timestamp.valueOf(strVal);
                    }
                }

                if (scanner.scanISO8601DateIfMatch(false)) {
                    long longVal = scanner.getCalendar().getTimeInMillis();
                    return (T) new java.sql.Timestamp(longVal);
                }

                DateFormat dateFormat = parser.getDateFormat();
                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new java.sql.Timestamp(date.getTime());
                } catch (ParseException ex) {
                    // Last resort: the whole string as epoch milliseconds.
                    long longVal = Long.parseLong(strVal);
                    return (T) new java.sql.Timestamp(longVal);
                }

            } finally {
                scanner.close();
            }
        }

        throw new JSONException("parse error");

    }

    /**
     * Constant token code reported to the fastjson parser.
     */
    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
