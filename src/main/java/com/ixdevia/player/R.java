package com.ixdevia.player;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ijkplayer_dummy = 2131689539;

        private string() {
        }
    }
}
