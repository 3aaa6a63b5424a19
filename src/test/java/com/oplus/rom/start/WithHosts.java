package com.oplus.rom.start;

import android.app.Application;

import com.oplus.aiunit.core.AIUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that reach the stand-ins: registered before each test, the AI service's connection dropped after. */
public abstract class WithHosts {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerHosts() {
        Hosts.register(app);
    }

    @After
    public void disconnect() {
        AIUnit.destroy();
    }
}
