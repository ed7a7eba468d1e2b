// Replacement for the R8-renamed HTTP connection: a GET of one URL over HttpURLConnection, parsed by jsoup.
package cb;

import html.PageElement;
import http.connect.HttpStatusException;
import http.connect.UnsupportedMimeTypeException;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public class d_2 {
    public static final Pattern XML_TYPE = Pattern.compile("^application/([a-z0-9.+-]+\\+)?xml", Pattern.CASE_INSENSITIVE);

    public final a_2 a = new a_2();

    // The request: a is the URL to fetch.
    public static final class a_2 {
        public URL a;
    }

    // Percent-encodes spaces and non-ASCII characters (as UTF-8) after the host; '%' is kept, so an encoded URL stays as it is.
    public static URL a(URL url) throws MalformedURLException {
        String text = url.toExternalForm();
        String ref = url.getRef();
        int start = text.length() - url.getFile().length() - (ref == null ? 0 : ref.length() + 1);
        StringBuilder encoded = new StringBuilder(text.substring(0, start));
        for (byte b : text.substring(start).getBytes(StandardCharsets.UTF_8)) {
            if (b == ' ' || b < 0) {
                encoded.append('%').append(String.format("%02X", b & 0xff));
            } else {
                encoded.append((char) b);
            }
        }
        return new URL(encoded.toString());
    }

    // Gives a host name with non-ASCII letters its ASCII (punycode) form.
    public static URL c(URL url) throws MalformedURLException {
        String host = url.getHost();
        String asciiHost = IDN.toASCII(host);
        if (asciiHost.equals(host)) {
            return url;
        }
        String text = url.toExternalForm();
        int at = text.indexOf(host, text.indexOf("//"));
        return new URL(text.substring(0, at) + asciiHost + text.substring(at + host.length()));
    }

    public PageElement fetch() throws IOException {
        URL url = a.a;
        // No connect or read timeout is set, so HttpURLConnection's default of waiting without
        // limit applies; jsoup waits 30 seconds by default.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            // HttpURLConnection does not follow a redirect between http and https, so such a 3xx
            // reply passes this check; jsoup follows it.
            if (status < 200 || status >= 400) {
                throw new HttpStatusException(status, url.toString());
            }
            String contentType = connection.getContentType();
            if (contentType != null && !contentType.toLowerCase().startsWith("text/") && !XML_TYPE.matcher(contentType).find()) {
                throw new UnsupportedMimeTypeException(contentType, url.toString());
            }
            try (InputStream in = connection.getInputStream()) {
                // A null charset lets jsoup take it from the page, else UTF-8.
                return new PageElement(Jsoup.parse(in, null, url.toString()));
            }
        } finally {
            connection.disconnect();
        }
    }
}
