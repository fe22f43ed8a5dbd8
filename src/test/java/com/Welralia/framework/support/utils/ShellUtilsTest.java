/*
 * Runs real shell commands through ShellUtils.exec, always passing false as the second argument.
 * Each test checks the exit status and, when the third argument is true, the collected standard
 * output and error text.
 */
package com.Welralia.framework.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

    @Test(timeout = 20000)
    public void outputBeyondPipeBufferDoesNotHang() {
        // Twenty thousand lines on each stream exceed a pipe buffer; the timeout turns a stall
        // into a failure.
        ShellUtils.ShellResult r = ShellUtils.exec(new String[]{"seq 20000", "seq 20000 >&2"}, false, true);
        assertEquals(0, r.result);
        assertTrue(r.successMsg.endsWith("\n20000\n"));
        assertEquals(r.successMsg, r.errorMsg);
        assertEquals(0, ShellUtils.exec(new String[]{"seq 20000"}, false, false).result);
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
