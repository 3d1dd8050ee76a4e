package com.bumptech.glide;

/** Glide 3 keeps one instance across tests while Robolectric wipes the main looper between them. */
public class GlideReset {
    /**
     * Run after every test, so the next test starts with no kept Glide instance.
     */
    public static void tearDown() {
        Glide.tearDown();
    }
}
