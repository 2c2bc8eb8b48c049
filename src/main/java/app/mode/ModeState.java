package app.mode;

/**
 * Mutable holder whose three public fields can be set directly after construction.
 */
public final class ModeState {
    
    /** 当前模式 */
    public int mode = 0;
    
    /** 模式相关计数 */
    public int count = 0;
    
    /** 模式相关索引 */
    public int index = 0;
    
    /**
     * 无参构造函数
     */
    public ModeState() {}
    
    /**
     * 带参数构造函数
     */
    public ModeState(int mode, int count, int index) {
        this.mode = mode;
        this.count = count;
        this.index = index;
    }
    
    /**
     * 带参数构造函数；order 为 3 时后两个参数按计数、索引的顺序解释
     */
    public ModeState(int mode, int index, int count, int order) {
        // Any order other than 3 reads the arguments as index then count, so (1, 5, 7, 2) gives
        // index 5 and count 7, while order 3 gives count 5 and index 7.
        if (order != 3) {
            this.mode = mode;
            this.index = index;
            this.count = count;
            return;
        }
        this.mode = mode;
        this.count = index;
        this.index = count;
    }
    
    /**
     * 参数不使用，字段保持为 0
     */
    public ModeState(int ignored) {}
    
    /**
     * 从配置创建状态
     */
    public static ModeState fromConfig(Settings config) {
        // Flags are checked in priority order, so useModeThree wins even if the others are set;
        // every branch passes order 2.
        if (config.useModeThree) {
            return new ModeState(3, 0, 0, 2);
        } else if (config.useModeTwo) {
            return new ModeState(2, 0, 0, 2);
        } else if (config.useModeZero) {
            return new ModeState(0, 0, 0, 2);
        } else {
            // Only this fallback copies index and count from config; the other branches leave both
            // at 0.
            return new ModeState(1, config.index, config.count, 2);
        }
    }
    
    /**
     * 检查模式是否为 3
     */
    public final boolean isActive() {
        // Among fromConfig results, only the useModeThree branch makes this true.
        return this.mode == 3;
    }
}
