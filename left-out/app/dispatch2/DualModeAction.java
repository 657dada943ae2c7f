// From src/main/java/app/dispatch2/DualModeAction.java: kind 1 (its default arm) and the constructor that selects it: OkHttp's Http2Connection.ReaderRunnable loop (yd.n_2 the connection, yd.r_2 its Http2Reader, sd.b_2.b closeQuietly) merged in by R8; it passes itself to Http2Reader.nextFrame as the frame Handler, whose methods the class lacks, and OkHttp is no dependency of the app, so it cannot compile.
            default: {
                yd.n_2 connection = (yd.n_2) this.second;
                yd.r_2 reader = (yd.r_2) this.first;
                try {
                    // The first read, called with true, must succeed or the read fails with
                    // IOException.
                    if (!reader.c(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Read frames until the stream ends.
                    while (reader.c(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException ends reading with (2, 2, e) and returns normally; any other
                    // Throwable reports (3, 3, null) and is rethrown.
                    connection.c(2, 2, e);
                    sd.b_2.b(reader);
                    return vb.q_2.a;
                } catch (Throwable th) {
                    connection.c(3, 3, null);
                    sd.b_2.b(reader);
                    throw th;
                }
                // A normal end of the loop reports (1, 9, null); sd.b_2.b(reader) runs on every
                // exit path.
                connection.c(1, 9, null);
                sd.b_2.b(reader);
                return vb.q_2.a;
            }

    public DualModeAction(yd.n_2 connection, yd.r_2 reader) {
        this.kind = 1;
        this.second = connection;
        this.first = reader;
    }
