/*
 * Assembles an MHTML document as a multipart/related MIME message: the HTML body comes first,
 * followed by a part for each registered image, each tagged with a Content-ID so cid: references
 * in the HTML resolve to it. Callers set the title and the HTML with cids already substituted and
 * register images with addContent or addCssContent. They then call getMimeCode, which downloads
 * each image, stages it in a temp file, serializes the message and removes the temp files.
 */
package com.samsung.mht;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * MHT 파일 생성을 위한 클래스
 */
public class MimeMhtBuilder {

    private String title;
    private String html;
    /**
     * Images found in img tags; each cid is the file name, and filePath is the http or https URL
     * it is fetched from.
     */
    private List<Content> contentsList = new ArrayList<>();
    private List<Content> cssContentsList = new ArrayList<>();

    public void setMailTitle(String title) {
        this.title = title;
    }

    public void setReplacedHtml(String html) {
        this.html = html;
    }

    public void addContent(String cid, String filePath) {
        contentsList.add(new Content(cid, filePath));
    }

    public List<Content> getContentsList() {
        return contentsList;
    }

    public void addCssContent(String cid, String filePath) {
        cssContentsList.add(new Content(cid, filePath));
    }

    public List<Content> getCssContentsList() {
        return cssContentsList;
    }

    public void setCssContentsList(List<Content> cssContentsList) {
        this.cssContentsList = cssContentsList;
    }

    /**
     * Mhtml Code 생성
     *
     * @return MIME 형식의 MHT 문자열
     *
     * @throws MessagingException MessagingException
     * @throws IOException IOException
     */
    public String getMimeCode() throws MessagingException, IOException {
        Properties props = new Properties();
        // An empty, unconfigured session is enough because the message is only serialized here and
        // never sent.
        Session session = Session.getInstance(props, null);

        MimeMessage message = new MimeMessage(session);
        MimeMultipart multipart = new MimeMultipart("related");

        MimeBodyPart htmlPart = new MimeBodyPart();
        List<File> tempFiles = new ArrayList<>();

        htmlPart.setContent(html, "text/html; charset=\"utf-8\"");
        // Setting this header makes the HTML body base64-encoded in the serialized output.
        htmlPart.setHeader("Content-Transfer-Encoding", "base64");
        multipart.addBodyPart(htmlPart);

        for (Content content : contentsList) {
            MimeBodyPart contentPart = new MimeBodyPart();
            // The Content-ID header value needs angle brackets; the HTML refers to the same ID as
            // cid:name without them.
            contentPart.addHeader("Content-ID", "<" + content.cid + ">");

            File urlFile = createURLFile(content);
            tempFiles.add(urlFile);
            contentPart.setDataHandler(new DataHandler(new FileDataSource(urlFile)));
            multipart.addBodyPart(contentPart);
        }

        for (Content cssContent : cssContentsList) {
            MimeBodyPart cssContentPart = new MimeBodyPart();

            cssContentPart.setHeader("Content-Transfer-Encoding", "base64");
            cssContentPart.setContent(html, "text/html; charset=\"utf-8\"");

            cssContentPart.addHeader("Content-ID", "<" + cssContent.cid + ">");

            File urlFile = createURLFile(cssContent);
            tempFiles.add(urlFile);
            cssContentPart.setDataHandler(new DataHandler(new FileDataSource(urlFile)));
            multipart.addBodyPart(cssContentPart);
        }
        message.setContent(multipart);
        message.setSubject(title);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        message.writeTo(out);
        // Temp files are deleted only after writeTo because the data handlers read them lazily
        // during serialization; if an exception is thrown earlier, the deleteOnExit mark is what
        // cleans them up.
        tempFiles.forEach(File::delete);

        return out.toString();
    }

    /**
     * URL 파일 생성
     *
     * @param content Content
     *
     * @return 이미지를 저장한 파일
     *
     * @throws IOException IOException
     */
    private File createURLFile(Content content) throws IOException {
        URL url = new URL(content.filePath);
        String protocol = url.getProtocol();
        // Only http and https URLs are fetched; any other protocol, such as file, is rejected
        // before anything is read.
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("Unsupported image URL protocol: " + protocol);
        }
        BufferedImage img = ImageIO.read(url);

        // The image format comes from the cid's extension, so "logo.png" gives "png"; a cid
        // without a dot uses the whole cid, since lastIndexOf returns -1.
        String fileType = content.cid.substring(content.cid.lastIndexOf('.') + 1);
        File urlFile = File.createTempFile("mht", "." + fileType);
        urlFile.deleteOnExit();
        ImageIO.write(img, fileType, urlFile);

        return urlFile;
    }

    /**
     * 목록에 같은 cid가 있는지 확인
     *
     * @param fileName String
     * @param contents List<Content>
     *
     * @return 포함 여부
     */
    public boolean containCid(String fileName, List<Content> contents) {
        // Linear scan with exact, case-sensitive comparison against each cid, which keeps the same
        // file name from being attached twice.
        for (Content con : contents) {
            if (fileName.equals(con.cid)) {

                return true;
            }
        }

        return false;
    }

}
