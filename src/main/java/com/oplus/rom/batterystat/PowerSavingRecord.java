package com.oplus.rom.batterystat;

/**
 * 省电记录实体类
 */
public class PowerSavingRecord {
    /**
     * id is filled only when a record is read back through the _id column. Inserts do not write
     * it.
     */
    private long id;
    private int type;           // 类型
    private float savingAmount;    // 省电量
    private long duration;      // 持续时间(毫秒)
    private int count;          // 次数
    private long time;          // 时间
    private int category;       // 分类
    /**
     * A createdAt of 0 means unset, and the insert then stores the current time.
     */
    private long createdAt;
    /**
     * min is derived in queryBatterySaveStatByTimeRange, is never stored in the database, and is
     * left out of toString.
     */
    private int min;

    /**
     * 构造函数
     */
    public PowerSavingRecord() {
    }

    /**
     * 构造函数
     * @param type 类型
     * @param savingAmount 省电量
     * @param duration 持续时间(毫秒)
     * @param count 次数
     * @param time 时间
     * @param category 分类
     */
    public PowerSavingRecord(int type, float savingAmount, long duration, int count, long time, int category) {
        // This constructor leaves id, createdAt and min at 0.
        this.type = type;
        this.savingAmount = savingAmount;
        this.duration = duration;
        this.count = count;
        this.time = time;
        this.category = category;
    }

    public int getType() {
        return type;
    }
    /**
     * 获取省电时长
     * @return 时长(毫秒数)
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 获取分类
     * @return 分类ID
     */
    public int getCategory() {
        return category;
    }

    /**
     * 获取次数
     * @return 次数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取创建时间
     * @return 时间戳
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * 获取记录ID
     * @return 记录ID
     */
    public long getId() {
        return id;
    }

    /**
     * 获取省电时间
     */
    public int getMin() {
        return min;
    }

    /**
     * 获取省电量
     * @return 省电量
     */
    public float getSavingAmount() {
        return savingAmount;
    }

    /**
     * 获取记录时间
     * @return 时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     * 设置分类
     * @param category 分类ID
     */
    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * 设置次数
     * @param count 次数
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 设置创建时间
     * @param createdAt 时间戳
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 设置持续时间
     * @param duration 持续时间(毫秒)
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 设置记录ID
     * @param id 记录ID
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * 设置省电量
     * @param savingAmount 省电量
     */
    public void setSavingAmount(float savingAmount) {
        this.savingAmount = savingAmount;
    }

    /**
     * 设置记录时间
     * @param time 时间戳
     */
    public void setTime(long time) {
        this.time = time;
    }
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 转换为字符串表示
     * @return 记录的字符串表示
     */
    @Override
    public String toString() {
        return "PowerSavingRecord{" +
                "id=" + id +
                ", type=" + type +
                ", savingAmount=" + savingAmount +
                ", duration=" + duration +
                ", count=" + count +
                ", time='" + time + '\'' +
                ", category=" + category +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
