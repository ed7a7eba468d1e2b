// Stand-in for Shizuku's remote process: the local process that the service started.
package hb;

import java.io.InputStream;

public class h_2 {
    public final Process process;

    public h_2(Process process) {
        this.process = process;
    }

    public InputStream getInputStream() {
        return process.getInputStream();
    }

    public int waitFor() throws InterruptedException {
        return process.waitFor();
    }
}
