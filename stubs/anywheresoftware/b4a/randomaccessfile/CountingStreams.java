// Stand-in for the B4A RandomAccessFile library's CountingStreams (not served by any registry): an
// output stream that counts the bytes written through it and refuses writes once closed.
package anywheresoftware.b4a.randomaccessfile;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingStreams {
    public static class CountingOutput {
        private volatile long count;
        private volatile boolean closed;
        private OutputStream out;

        public void Initialize(OutputStream target) {
            out = new FilterOutputStream(target) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    flush();
                    out.write(b, off, len);
                    count += len;
                }

                @Override
                public void write(int b) throws IOException {
                    write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void flush() throws IOException {
                    if (closed)
                        throw new IOException("Stream closed");
                    out.flush();
                }

                @Override
                public void close() throws IOException {
                    closed = true;
                    out.close();
                }
            };
        }

        public boolean IsInitialized() {
            return out != null;
        }

        public long getCount() {
            return count;
        }

        public OutputStream getObject() {
            return out;
        }

        public void Close() throws Exception {
            out.close();
        }
    }
}
