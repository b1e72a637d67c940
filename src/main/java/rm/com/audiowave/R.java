package rm.com.audiowave;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int animateExpansion = 0x7f040033;
        public static final int chunkHeight = 0x7f0400ce;
        public static final int chunkRadius = 0x7f0400cf;
        public static final int chunkSpacing = 0x7f0400d0;
        public static final int chunkWidth = 0x7f0400d1;
        public static final int minChunkHeight = 0x7f0402cb;
        public static final int progress = 0x7f040363;
        public static final int touchable = 0x7f04047b;
        public static final int waveColor = 0x7f0404a5;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AudioWaveView = {
            0x7f040033, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0,
            0x7f0400d1, 0x7f0402cb, 0x7f040363, 0x7f04047b,
            0x7f0404a5
        };
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;
    }
}
