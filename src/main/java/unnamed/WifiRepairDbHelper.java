/*
 * SQLite helper for the database file wifiRepair.db at schema version 4. On first creation it
 * makes three tables: wifiRepair and wifiConn, each keyed by an autoincrement id with an SSID and
 * a time, and walkInfo, one row per date with step, sign-in and timer columns. Every non-key
 * column is declared varchar, so numbers and flags are stored as text and callers must parse them.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WifiRepairDbHelper extends SQLiteOpenHelper {

  public WifiRepairDbHelper(Context context) {
    // SQLiteOpenHelper compares version 4 with the version stored in the file to decide whether
    // onUpgrade runs; the null argument selects the default cursor factory.
    super(context, "wifiRepair.db", null, 4);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // "if not exists" lets these statements run against a file that already holds the tables
    // without failing; SQLite does not enforce the varchar lengths.
    db.execSQL("create table if not exists wifiRepair(" +
            "id integer primary key autoincrement ," +
            "ssid varchar(50)," +
            "time varchar(50), isRepair varchar(10))");

    db.execSQL("create table if not exists wifiConn(" +
            "id integer primary key autoincrement ," +
            "ssid varchar(50)," +
            "time varchar(50)," +
            "intervalTime varchar(30))");

    db.execSQL("create table if not exists walkInfo(" +
            "id integer primary key autoincrement ," +
            "date varchar(20)," +
            "targetStep varchar(10)," +
            "dayStep varchar(10)," +
            "isSignDay varchar(10)," +
            "signDay varchar(10)," +
            "weight varchar(10)," +
            "sportsText varchar(50)," +
            "signTodayCount varchar(10)," +
            "signSumCount varchar(10)," +
            "signAlwayDay varchar(10)," +
            "walkCDTime varchar(10)," +
            "goWalkCDTime varchar(10)," +
            "runCDTime varchar(10)," +
            "waterCDTime varchar(10)," +
            "signInDate varchar(20)," +
            "todaySignInCount varchar(10))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
