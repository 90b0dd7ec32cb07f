// Stand-in for the unserved library me.yokeyword.fragmentation: global settings. Only stored;
// this stand-in has no debug stack view.
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;
    private final boolean debug;
    private final int mode;

    private Fragmentation(FragmentationBuilder b) {
        debug = b.debug;
        mode = b.mode;
    }

    public static Fragmentation getDefault() {
        if (sInstance == null) sInstance = new FragmentationBuilder().install();
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public int getMode() {
        return mode;
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
