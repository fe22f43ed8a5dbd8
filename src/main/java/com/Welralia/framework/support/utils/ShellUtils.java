/*
 * Runs a list of shell commands by starting sh or su and writing the commands, then exit, to its
 * standard input. It drains stdout on the calling thread and stderr on a helper thread, then waits
 * for the exit code. The returned ShellResult bundles that code with the captured output text, or
 * with nulls when output was not requested.
 */
package com.Welralia.framework.support.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {
    public static final String SHELL_SH = "sh";
    public static final String SHELL_SU = "su";
    public static final String SHELL_EXIT = "exit\n";
    public static final String SHELL_LINE_END = "\n";

    /**
     * 执行Shell命令
     *
     * @param cmds       shell命令集合数组
     * @param isRoot     是否ROOT模式
     * @param needResult 是否需要返回结果
     * @return Returns 执行结果
     */
    public static ShellResult exec(String[] cmds, boolean isRoot, boolean needResult) {
        // Null结果
        if (cmds == null || cmds.length == 0)
            return new ShellResult(-1, null, null);

        Process ps = null;
        DataOutputStream dos = null;
        BufferedReader br = null;
        BufferedReader er = null;

        // Stays -1 if the shell cannot be started, its output cannot be read or the wait is
        // interrupted.
        int result = -1;
        StringBuilder builder = null;
        StringBuilder errBuilder = null;

        try {
            // With isRoot set, su is started instead of sh, and the same commands are written to
            // it.
            ps = Runtime.getRuntime().exec(isRoot ? SHELL_SU : SHELL_SH);
            dos = new DataOutputStream(ps.getOutputStream());

            for (String cmd : cmds) {
                // Null entries are skipped; each command is written with a newline and flushed, so
                // the shell receives it as one line.
                if (cmd == null)
                    continue;

                dos.write(cmd.getBytes());
                dos.writeBytes(SHELL_LINE_END);
                dos.flush();
            }
            // Without the trailing exit the shell would keep waiting for input, and the read loops
            // below would never reach end of stream.
            dos.writeBytes(SHELL_EXIT);
            dos.flush();

            // Both streams are drained while the shell runs, stderr on its own thread, so a full
            // pipe never blocks it. The lines are kept only when needResult is set.
            if (needResult) {
                builder = new StringBuilder();
                errBuilder = new StringBuilder();
            }

            br = new BufferedReader(new InputStreamReader(ps.getInputStream()));

            er = new BufferedReader(new InputStreamReader(ps.getErrorStream()));

            final BufferedReader errReader = er;
            final StringBuilder errTarget = errBuilder;
            Thread errThread = new Thread() {
                @Override
                public void run() {
                    try {
                        String line;
                        while ((line = errReader.readLine()) != null) {
                            if (errTarget != null)
                                errTarget.append(line).append(SHELL_LINE_END);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            errThread.start();

            String line;
            // 读取执行结果
            while ((line = br.readLine()) != null) {
                if (builder != null)
                    builder.append(line).append(SHELL_LINE_END);
            }
            // Joining before waitFor ensures errBuilder is complete before it is turned into a
            // string below.
            errThread.join();

            // 等待结果
            result = ps.waitFor();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dos != null)
                    dos.close();
                if (br != null)
                    br.close();
                if (er != null)
                    er.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The process is destroyed even after a normal exit; after an exception, result stays
            // -1 and any output gathered so far is still returned.
            if (ps != null)
                ps.destroy();
        }

        // Both messages are null when needResult is false, and empty strings when output was
        // requested but none arrived.
        String msg = builder == null ? null : builder.toString();
        String errorMsg = errBuilder == null ? null : errBuilder.toString();
        return new ShellResult(result, msg, errorMsg);
    }


    /**
     * shell执行处理结果 <br>
     * <li> {@link #result} 执行结果码  其中  -1 表示执行失败</li>
     * <li> {@link #successMsg} 成功结果信息</li>
     * <li> {@link #errorMsg} 错误结果信息</li>
     */
    public static class ShellResult {

        /**
         * 执行结果码
         */
        public int result;

        /**
         * 成功结果信息
         */
        public String successMsg;

        /**
         * 错误结果信息
         */
        public String errorMsg;

        /**
         * Leaves both message fields null.
         */
        public ShellResult(int result) {
            this.result = result;
        }

        public ShellResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
