// Stand-in for the unserved library me.yokeyword.fragmentation: global settings. This stand-in has
// no debug stack view, so the settings are taken and not used.
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
