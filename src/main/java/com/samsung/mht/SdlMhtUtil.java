package com.samsung.mht;

import jakarta.mail.MessagingException;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MHT 파일 생성 클래스<br>
 * 1. Html CSS 및 이미지 변환 <br>
 * 2. Css background 이미지 변환 <br>
 */

public class SdlMhtUtil {

    private static final Logger log = LogManager.getLogger(SdlMhtUtil.class);

	private SdlMhtUtil() {
	}

	/**
	 * 1. Html CSS 및 이미지 변환 <br>
	 * 2. Css background 이미지 변환 <br>
	 *
	 * @param title String
	 * @param content String
	 *
	 * @return MIME 형식의 MHT 문자열
	 *
	 * @throws IOException IOException
	 * @throws MessagingException MessagingException
	 */
	public static String changeImageMime(String title, String content) throws MessagingException, IOException {

		MimeMhtBuilder mailBuilder = new MimeMhtBuilder();
		mailBuilder.setMailTitle(title);
		String cssContents = getGenCss(content, mailBuilder);

		int styleIndex = content.indexOf("<style>");
		int styleEndIndex = content.indexOf("</style>");

		StringBuilder builder = new StringBuilder();

		if (styleIndex > -1 && styleEndIndex > styleIndex) {
			builder.append(content.substring(0, styleIndex + 7))
					.append(cssContents)
					.append(content.substring(styleEndIndex, content.length()));
		}
		else {
			builder.append(cssContents);
		}
		content = builder.toString();

		content = getGenHtmlImg(content, mailBuilder);
		mailBuilder.setReplacedHtml(content);

		return mailBuilder.getMimeCode();
	}

	/**
	 * css 이미지 변환 <br>
	 *
	 * @param content String
	 * @param mailBuilder MimeMhtBuilder
	 *
	 * @return 변환된 css 문자열
	 */
	private static String getGenCss(String content, MimeMhtBuilder mailBuilder) {
		//Css get
		int styleIndex = content.indexOf("<style>");
		int styleEndIndex = content.indexOf("</style>");
		String cssContents = content;
		if (styleIndex > -1 && styleEndIndex > styleIndex) {
			cssContents =  content.substring(styleIndex + 7, styleEndIndex);
		}

		// mail css background image 변환
		cssContents = genCssBackGround(cssContents, mailBuilder);

		return cssContents;
	}

    /**
     * img 이미지 변환 <br>
     *
     * @param content    String
     * @param mailBuilder MimeMhtBuilder
     * @return 변환된 html 문자열
     */
    private static String getGenHtmlImg(String content, MimeMhtBuilder mailBuilder) {

        // mail img 변환
        Pattern imageSourceGrabber = Pattern.compile("(?i)< *img[^\\>]*src *= *[\"']{0,1}([^\"'\\ >]*)");
         Matcher captured = imageSourceGrabber.matcher(content);
         while (captured.find()) {
             String originalImagePath = captured.group(1);
             
             if (!StringUtils.isEmpty(originalImagePath) && !(originalImagePath.contains("data:image/")) ) {
                 int lastIndex = originalImagePath.lastIndexOf('/');
                String fileName = originalImagePath.substring(lastIndex + 1, originalImagePath.length());
                if (StringUtils.EMPTY.equals(fileName)) {
                    log.debug(originalImagePath);
                    continue;
                }
                if (mailBuilder.containCid(fileName, mailBuilder.getCssContentsList())
                        || mailBuilder.containCid(fileName, mailBuilder.getContentsList())) {
                    continue;
                }
                mailBuilder.addContent(fileName, originalImagePath);
                content = content.replace(originalImagePath, "cid:" + fileName);
             }


        }

		return content;

	}

	/**
	 * css 이미지 변환 <br>
	 *
	 * @param content String
	 * @param mailBuilder MimeMhtBuilder
	 *
	 * @return 변환된 css 문자열
	 */
	public static String genCssBackGround(String content, MimeMhtBuilder mailBuilder) {
		Pattern backgroundPattern = Pattern.compile("background:url\\((.*?)\\)");
		Matcher captured =  backgroundPattern.matcher(content);

		while (captured.find()) {
			String originalImagePath = captured.group(1).replace("'", "");
			if (!StringUtils.isEmpty(originalImagePath) && !(originalImagePath.contains("data:image/")) ) {
	            int lastIndex = originalImagePath.lastIndexOf('/');
	
				String fileName = originalImagePath.substring(lastIndex + 1, originalImagePath.length());
				if (StringUtils.EMPTY.equals(fileName)) {
					log.debug(originalImagePath);
					continue;
				}
				if (mailBuilder.containCid(fileName, mailBuilder.getCssContentsList())) {
					continue;
				}
				
				mailBuilder.addCssContent(fileName, originalImagePath);
				content = content.replace(originalImagePath, "cid:" + fileName);
			}
		}

		return content;
	}
}
