package com.skylinedynamics.splash;

import org.junit.Test;

/** The README's start: shows what the launcher screen shows. */
public class SplashStart extends SplashActivityTest {
    @Test
    public void start() throws Exception {
        System.out.println(launch());
    }
}
