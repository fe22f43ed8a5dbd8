package com.Welralia.framework.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellUtilsTest {

    @Test
    public void runsCommandsInOneShellAndCollectsOutput() {
        ShellUtils.ShellResult r = ShellUtils.exec(
                new String[]{"X=one", null, "echo $X", "echo bad >&2", "false"}, false, true);
        assertEquals(1, r.result);
        assertEquals("one\n", r.successMsg);
        assertEquals("bad\n", r.errorMsg);
    }

    @Test
    public void withoutResultMessagesStayNull() {
        ShellUtils.ShellResult r = ShellUtils.exec(new String[]{"echo hi"}, false, false);
        assertEquals(0, r.result);
        assertNull(r.successMsg);
        assertNull(r.errorMsg);
    }

    @Test
    public void noCommandsGiveMinusOne() {
        assertEquals(-1, ShellUtils.exec(null, false, true).result);
        assertEquals(-1, ShellUtils.exec(new String[0], false, true).result);
    }
}
