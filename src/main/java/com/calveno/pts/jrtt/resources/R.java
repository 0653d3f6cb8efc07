package com.calveno.pts.jrtt.resources;

public final class R {

    public static final class xml {
        public static final int file_paths=0x7f050000;

        public static final int network_config=0x7f050001;
    }
}
