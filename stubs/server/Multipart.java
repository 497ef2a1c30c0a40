// Part of the back-end stand-in: reads a multipart body (parts nested as multipart too, as Retrofit sends a
// @PartMap of MultipartBody values); text parts become fields, parts with a file name become uploads.
package server;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(String contentType, byte[] body, Req r) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            // The two bytes after a boundary are skipped without being checked, while RFC 2046
            // allows spaces or tabs before that CRLF, which this parser would read as part of the
            // part's headers.
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            part(body, start, next - 2, r); // content ends before the CRLF that precedes the next boundary
            pos = next;
        }
    }

    private static void part(byte[] body, int from, int to, Req r) {
        int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
        if (split < 0 || split > to) {
            return;
        }
        String head = new String(body, from, split - from, StandardCharsets.UTF_8);
        byte[] content = new byte[Math.max(0, to - split - 4)];
        System.arraycopy(body, split + 4, content, 0, content.length);
        String type = "";
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        Matcher name = NAME.matcher(head);
        Matcher file = FILE.matcher(head);
        String key = name.find() ? name.group(1) : "";
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            parse(type, content, r);
        } else if (file.find()) {
            r.files.put(key, new Req.Upload(file.group(1), type, content));
        } else {
            r.params.put(key, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
