/*
 * Stores power-saving records through the content provider at PowerSavingContract.CONTENT_URI and
 * turns them into per-type totals. Writes go through addPowerSavingRecord, which batchAddRecords
 * and createSampleData call once per record, while deletes and queries pass inclusive time-range
 * selections straight to the resolver. The statistics methods share one pattern: rows are grouped
 * by type into PowerSavingRecord accumulators, isUseTime decides whether a type sums duration or
 * count, and getElectricity supplies the per-type coefficient that turns hours or counts into a
 * saving amount. Every method is static and keeps no state, and every method taking a Context
 * returns null, zero, an empty list or nothing for a null Context without calling the provider.
 */
package com.oplus.rom.batterystat;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.oplus.rom.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省电记录 管理类
 */
public class PowerSavingManager {

    /**
     * Multiplier from a saving amount to whole minutes in queryBatterySaveStatByTimeRange; for
     * example an amount of 21.58 gives 21.58 × 0.26181817 ≈ 5.65, truncated to 5.
     */
    public static final float POWER_SAVE_RADIO = 0.26181817f;

    public static final float POWER_SAVE_COEFFICIENT = 1.3f;

    /**
     * Throwing here, and not only keeping the constructor private, also stops reflective
     * instantiation; every member is static.
     */
    private PowerSavingManager() {
        // 工具类不应该被实例化
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
    /**
     * 添加省电记录到数据库
     * @param context Context
     * @param record 省电记录对象
     * @return 插入记录的URI，如果失败则返回null
     */
    public static Uri addPowerSavingRecord(Context context, PowerSavingRecord record) {
        // A null context or record inserts nothing and returns the same null as a failed insert,
        // so batchAddRecords counts null list elements as failures.
        if (context == null || record == null) {
            return null;
        }

        // The id and min fields are not written: the row id comes from the provider and min is
        // only computed at query time.
        ContentValues values = new ContentValues();
        values.put("type", record.getType());
        values.put("saving_amount", record.getSavingAmount());
        values.put("duration", record.getDuration());
        values.put("count", record.getCount());
        values.put("time", record.getTime());
        values.put("category", record.getCategory());

        // 设置创建时间戳
        if (record.getCreatedAt() == 0) {
            // A createdAt of 0 counts as unset, so records built with the six-argument constructor
            // get the insert time; any non-zero value, even a past one, is stored as is.
            values.put("created_at", System.currentTimeMillis());
        } else {
            values.put("created_at", record.getCreatedAt());
        }

        // The provider's result is passed back unchanged, and batchAddRecords counts only non-null
        // results as successes.
        Uri uri = context.getContentResolver().insert(PowerSavingContract.CONTENT_URI, values);
        return uri;
    }

    /**
     * 批量添加省电记录
     * @param context Context
     * @param records 省电记录列表
     * @return 成功插入的记录数量
     */
    public static int batchAddRecords(Context context, List<PowerSavingRecord> records) {
        // Null or empty input returns 0 before any insert is attempted.
        if (context == null || records == null || records.isEmpty()) {
            return 0;
        }

        int successCount = 0;
        for (PowerSavingRecord record : records) {
            // Each record is a separate insert call, so rows stored before a failing one stay
            // stored; the count reflects only non-null URIs.
            Uri uri = addPowerSavingRecord(context, record);
            if (uri != null) {
                successCount++;
            }
        }

        return successCount;
    }

    /**
     * 创建测试数据
     * @param context Context
     */
    public static void createSampleData(Context context) {
        if (context == null) {
            return;
        }

        List<PowerSavingRecord> samples = new ArrayList<>();

        // 添加一些示例数据
        long now = System.currentTimeMillis();
        // Eleven records, one for each type 1 through 11, all with amount 15.0, a one-hour
        // duration (3,600,000 ms), count 50, a time five minutes before now and category 0;
        // createdAt stays 0 so each gets the insert time.
        samples.add(new PowerSavingRecord(2, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(5, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(7, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(9, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(4, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(11, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(1, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(3, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(6, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(8, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));
        samples.add(new PowerSavingRecord(10, 15.0f, 1000 * 60 * 60, 50, now - 5 * 1000 * 60, 0));

        // The insert count is discarded, so the caller cannot tell how many samples were stored.
        batchAddRecords(context, samples);
    }

    /**
     * 将游标转换为Record对象
     */
    @SuppressLint("Range")
    private static PowerSavingRecord cursorToRecord(Cursor cursor) {
        // Expects the cursor on a row holding all eight columns, which queryRecords provides by
        // querying with a null projection; the min field is left at 0.
        PowerSavingRecord record = new PowerSavingRecord();
        // Columns are looked up by name for each row; the Range lint suppression covers
        // getColumnIndex being able to return -1.
        record.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        record.setType(cursor.getInt(cursor.getColumnIndex("type")));
        record.setSavingAmount(cursor.getFloat((cursor.getColumnIndex("saving_amount"))));
        record.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
        record.setCount(cursor.getInt(cursor.getColumnIndex("count")));
        record.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        record.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
        record.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
        return record;
    }

    /**
     * 删除所有省电记录
     * @param context Context
     * @return 删除的行数
     */
    public static int deleteAllRecords(Context context) {
        if (context == null) {
            return 0;
        }

        // Null selection and arguments match every row; the row count reported by the provider is
        // returned.
        return context.getContentResolver().delete(PowerSavingContract.CONTENT_URI, null, null);
    }

    public static int deleteAllRecordsByRange(Context context, long startTime, long endTime) {
        if (context == null) {
            return 0;
        }

        // Both bounds are inclusive and apply to the record's time column, not created_at; the
        // longs are bound as string arguments.
        String selection = "time>=? AND time<=?";
        String[] selectionArgs = new String[]{String.valueOf(startTime),
                String.valueOf(endTime)};
        return context.getContentResolver().delete(PowerSavingContract.CONTENT_URI, selection, selectionArgs);
    }

    public static long getDayStartTime(long timeInMillis) {
        // Uses the default time zone, so the same instant can map to different midnights under
        // different settings; for example 14:35:10.123 local time becomes 00:00:00.000 the same
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 查询各类型的省电系数
     * @param type 记录类型
     * @return 省电系数
     */
    private static float getElectricity(int type) {
        // Coefficients apply per hour for time-based types and per occurrence for count-based
        // ones, matching the split in isUseTime; for example NETWORK over 2 hours gives 2 ×
        // 14.169999 ≈ 28.34.
        switch (type) {
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SLEEP:
                return 10.79f;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_BRIGHTNESS:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SCREEN:
                return 24.569998f;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_NETWORK:
                return 14.169999f;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_FPS:
                return 0.0156f;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_APP_DEEP:
                return 1.3f;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_FREEZE:
                return 0.14299999f;
            // Types without a case here, such as VIDEO, SAVE_MODE, BACKGROUND and CPU, get 0, so
            // they add nothing to any saving total although they still appear in the per-type map.
            default:
                return 0f;
        }
    }

    /**
     * 毫秒转换为小时
     * @param duration 时长(毫秒)
     * @return 小时
     */
    private static float getHourFromDuration(long duration) {
        // Casting before dividing keeps the fraction: 5,400,000 ms gives 1.5 hours instead of the
        // integer 1.
        return (float) duration / (3600 * 1000);
    }

    /**
     * 查询省电类型的字符串资源
     * @param type 记录类型
     * @return 字符串资源ID
     */
    public static int getTypeName(int type) {
        // Returns a string resource id for display; BRIGHTNESS and SCREEN share one label, FREEZE
        // reuses the background label, and any unknown type falls back to the save-mode label.
        switch (type) {
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_VIDEO:
                return R.string.power_save_stat_type_long_video;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SLEEP:
                return R.string.power_save_stat_type_sleep;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SAVE_MODE:
                return R.string.power_save_stat_type_save_mode;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_BRIGHTNESS:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SCREEN:
                return R.string.power_save_stat_type_screen;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_NETWORK:
                return R.string.power_save_stat_type_network;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_BACKGROUND:
                return R.string.power_save_stat_type_background;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_FPS:
                return R.string.power_save_stat_type_fps;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_CPU:
                return R.string.power_save_stat_type_cpu;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_APP_DEEP:
                return R.string.power_save_stat_type_app_deepsleep;
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_FREEZE:
                return R.string.power_save_stat_type_background;
            default:
                return R.string.power_save_stat_type_save_mode;
        }
    }

    /**
     * Decides which column a type accumulates: these six types sum duration and every other type
     * sums count; queryBatterySaveStatByTimeRange and both queryTotalSavingAmount overloads use
     * this same split when converting to amounts.
     */
    private static boolean isUseTime(int type) {
        switch (type) {
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_VIDEO:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SLEEP:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SAVE_MODE:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_BRIGHTNESS:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_NETWORK:
            case PowerSavingContract.PowerSavingEntry.POWER_SAVE_STAT_TYPE_SCREEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * 按时间查询各类省电总量
     * @param statList 输出容器
     * @param context Context
     */
    @SuppressLint("Range")
    public static void queryBatterySaveStatByTimeRange(Map<Integer, PowerSavingRecord> statList,
                                                       Context context, long startTime, long endTime) {
        // The caller owns statList and receives the results in it; a null context or a null cursor
        // leaves the map unchanged.
        if (context == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();

        String selection = "time>=? AND time<=?";
        String[] selectionArgs = new String[]{String.valueOf(startTime),
                String.valueOf(endTime)};
        // A null projection fetches every column, though only type, duration and count are read
        // below.
        Cursor cursor = contentResolver.query(PowerSavingContract.CONTENT_URI, null, selection, selectionArgs, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                // Entries already in the map are added to, not reset, so a map filled by an
                // earlier call gets this range added on top of it.
                PowerSavingRecord statItem = statList.get(type);
                if (statItem == null) {
                    statItem = new PowerSavingRecord();
                    statItem.setType(type);
                    statList.put(type, statItem);
                }
                // Only the column chosen by isUseTime is summed; a time-based type's count column
                // is ignored, and a count-based type's duration is ignored.
                if (isUseTime(type)) {
                   statItem.setDuration(statItem.getDuration() + cursor.getLong(cursor.getColumnIndex("duration")));
                } else {
                    statItem.setCount(statItem.getCount() + cursor.getInt(cursor.getColumnIndex("count")));
                }
            }
            // Closed before the amount pass, which needs only the accumulated values.
            cursor.close();
            // The conversion runs over every map entry, including any the caller put in
            // beforehand.
            statList.values().stream().forEach(value -> {

                if (isUseTime(value.getType())) {
                    value.setSavingAmount(getHourFromDuration(value.getDuration()) * getElectricity(value.getType()));
                } else {
                    value.setSavingAmount(getElectricity(value.getType()) * value.getCount());
                }
                // Truncates toward zero; for example 2 hours of SLEEP gives 2 × 10.79 = 21.58,
                // times POWER_SAVE_RADIO ≈ 5.65, so 5 minutes.
                int minute = (int) (value.getSavingAmount() * POWER_SAVE_RADIO);
                // A result of 0 is raised to 1, so each type whose minutes truncate to 0 shows one
                // minute, including types whose coefficient is 0.
                value.setMin(minute == 0 ? 1 : minute);
            });

        }
    }

    /**
     * 查询省电记录
     * @param context Context
     * @param selection WHERE子句
     * @param selectionArgs WHERE参数
     * @param orderBy 排序语句
     * @return 记录列表
     */
    public static List<PowerSavingRecord> queryRecords(Context context, String selection,
                                                       String[] selectionArgs, String orderBy) {
        // Returns a new empty list instead of null, so callers can iterate the result without a
        // null check.
        if (context == null) {
            return new ArrayList<>();
        }

        List<PowerSavingRecord> records = new ArrayList<>();
        // Selection, arguments and ordering pass through unchanged; a null selection returns every
        // row and a null orderBy leaves ordering to the provider.
        Cursor cursor = context.getContentResolver().query(
                PowerSavingContract.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                orderBy);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                records.add(cursorToRecord(cursor));
            }
            cursor.close();
        }
        return records;
    }

    /**
     * 查询累计省电总额
     * @param context Context
     * @return 累计总量
     */
    @SuppressLint("Range")
    public static int queryTotalSavingAmount(Context context) {
        if (context == null) {
            return 0;
        }

        // Only the three columns needed for the totals are requested, and with no selection every
        // stored row is included.
        Cursor cursor = context.getContentResolver().query(
                PowerSavingContract.CONTENT_URI,
                new String[]{"type",
                        "count",
                        "duration"},
                null,
                null,
                null);

        float totalSavingAmount = 0;
        if (cursor != null) {
            Map<Integer, PowerSavingRecord> statList = new HashMap<>();
            // Rows are first grouped by type, so each type's coefficient is applied once to its
            // summed duration or count.
            while (cursor.moveToNext()) {
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                PowerSavingRecord record = statList.get(type);
                if (record == null) {
                    record = new PowerSavingRecord();
                    record.setType(type);
                    statList.put(type, record);
                }
                if (isUseTime(type)) {
                    record.setDuration(record.getDuration() + cursor.getLong(cursor.getColumnIndex("duration")));
                } else {
                    record.setCount(record.getCount() + cursor.getInt(cursor.getColumnIndex("count")));
                }
            }
            cursor.close();

            // Unlike queryBatterySaveStatByTimeRange, no minute value is computed and no amount is
            // raised to a minimum.
            for (PowerSavingRecord value : statList.values()) {
                if (isUseTime(value.getType())) {
                    totalSavingAmount += (getHourFromDuration(value.getDuration()) * getElectricity(value.getType()));
                } else {
                    totalSavingAmount += (getElectricity(value.getType()) * value.getCount());
                }
            }
        }
        // The float sum is truncated, not rounded: 1.5 hours of SLEEP (16.185) plus 1000 FPS
        // counts (15.6) totals 31.785 and returns 31; a null cursor returns 0.
        return (int) totalSavingAmount;
    }

    @SuppressLint("Range")
    public static int queryTotalSavingAmount(Context context, long startTime, long endTime) {
        if (context == null) {
            return 0;
        }
        // Same aggregation as the overload above, limited to rows whose time lies in the inclusive
        // range from startTime to endTime.
        String selection = "time>=? AND time<=?";
        String[] selectionArgs = new String[]{String.valueOf(startTime),
                String.valueOf(endTime)};
        Cursor cursor = context.getContentResolver().query(
                PowerSavingContract.CONTENT_URI,
                new String[]{"type",
                        "count",
                        "duration"},
                selection,
                selectionArgs,
                null);

        float totalSavingAmount = 0;
        if (cursor != null) {
            Map<Integer, PowerSavingRecord> statList = new HashMap<>();
            while (cursor.moveToNext()) {
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                PowerSavingRecord record = statList.get(type);
                if (record == null) {
                    record = new PowerSavingRecord();
                    record.setType(type);
                    statList.put(type, record);
                }
                if (isUseTime(type)) {
                    record.setDuration(record.getDuration() + cursor.getLong(cursor.getColumnIndex("duration")));
                } else {
                    record.setCount(record.getCount() + cursor.getInt(cursor.getColumnIndex("count")));
                }
            }
            cursor.close();

            for (PowerSavingRecord value : statList.values()) {
                if (isUseTime(value.getType())) {
                    totalSavingAmount += (getHourFromDuration(value.getDuration()) * getElectricity(value.getType()));
                } else {
                    totalSavingAmount += (getElectricity(value.getType()) * value.getCount());
                }
            }
        }
        // Truncated like the unfiltered total, so a range whose amounts add up to less than 1
        // returns 0.
        return (int) totalSavingAmount;
    }

}
