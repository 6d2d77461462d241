package com.peldeto.citroen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
