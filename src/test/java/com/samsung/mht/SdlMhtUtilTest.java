/*
 * Tests SdlMhtUtil.changeImageMime, which turns an HTML page into a MIME message that is parsed
 * back here with Jakarta Mail. The title becomes the Subject. Part 0 holds the page, with every
 * http image address rewritten to a cid: reference. Each later part holds one downloaded image,
 * identified by its file name. A local HttpServer serves the images during the test, and a URL
 * that is not http must make the method throw IOException.
 */
package com.samsung.mht;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.sun.net.httpserver.HttpServer;

import jakarta.mail.BodyPart;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class SdlMhtUtilTest {

    /**
     * Builds a 4x4 RGB PNG with one pixel set to rgb, so each served file is a distinct image that
     * ImageIO can read back.
     */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    void imagesOfThePageBecomeRelatedParts() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String name : List.of("a.png", "bg.png", "photo.jpeg")) {
            // The colour comes from the name length: "a.png" gives 0x555555, "bg.png" 0x666666 and
            // "photo.jpeg" 0xAAAAAA. The .jpeg file is still PNG data.
            byte[] image = png(name.length() * 0x111111);
            server.createContext("/" + name, exchange -> {
                // The body length is declared in advance, and close then ends the exchange.
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
            });
        }
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            String html = "<html><head><style>body{background:url('" + base + "bg.png')}p{color:rgb(1,2,3)}</style></head>"
                    + "<body><img src=\"" + base + "a.png\"><img src=\"" + base + "photo.jpeg\"></body></html>";

            String mht = SdlMhtUtil.changeImageMime("보고서", html);

            // Empty Properties are enough because the session is used only for parsing, not for
            // sending.
            MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                    new ByteArrayInputStream(mht.getBytes(StandardCharsets.UTF_8)));
            assertThat(message.getSubject()).isEqualTo("보고서");
            MimeMultipart multipart = (MimeMultipart) message.getContent();
            List<String> contentIds = new ArrayList<>();
            // Starts at 1 because part 0 is the HTML page.
            for (int i = 1; i < multipart.getCount(); i++) {
                BodyPart part = multipart.getBodyPart(i);
                contentIds.add(part.getHeader("Content-ID")[0]);
                assertThat(ImageIO.read(part.getInputStream())).isNotNull();
            }
            assertThat(contentIds).containsExactlyInAnyOrder("<a.png>", "<bg.png>", "<photo.jpeg>");
            String page = (String) multipart.getBodyPart(0).getContent();
            // rgb(1,2,3) must stay unchanged, so only url(...) and src values are rewritten, and
            // no absolute server address may remain.
            assertThat(page).contains("src=\"cid:a.png\"", "url('cid:bg.png')", "rgb(1,2,3)").doesNotContain(base);
        } finally {
            // Runs in finally so the server stops even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    void imageUrlThatIsNotHttpFails() {
        // A file: URL is rejected even though it ends in .png.
        String html = "<html><body><img src=\"file:///etc/hosts.png\"></body></html>";
        assertThatThrownBy(() -> SdlMhtUtil.changeImageMime("title", html)).isInstanceOf(IOException.class);
    }
}
