package ar.com.valrorel.core.prm;

public final class R {

    public static final class string {
        public static final int androidx_startup = 2132017192;

        private string() {
        }
    }

    private R() {
    }
}
