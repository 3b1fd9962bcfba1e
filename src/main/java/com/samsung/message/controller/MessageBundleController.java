/*
 * Serves message bundles over two GET endpoints under the noauth path and leaves all lookup to
 * MessageBundleService. One returns the messages of every configured locale. The other parses a
 * single locale string, asks the service for that locale and wraps the result in a one-entry map
 * keyed by the string as given, so both endpoints answer in the same shape.
 */
package com.samsung.message.controller;

import com.samsung.message.MessageBundleService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 자바 Property 클래스 Message Bundle 컨트롤러
 */
@RestController
public class MessageBundleController {

	private final MessageBundleService messageBundleService;
	public MessageBundleController(MessageBundleService messageBundleService) {
		this.messageBundleService = messageBundleService;
	}

	/**
	 * 설정한 모든 언어의 메시지를 조회합니다.
	 * 
	 * @return map 
	 */
	@GetMapping("/noauth/messages/all")
	@Operation(summary = "설정한 모든 언어의 메세지를 조회")
	public Map<String, Map<String, String>> getMessage() {
		return messageBundleService.getMessage();

	}

	/**
	 * 로케일별로 메세지를 조회합니다.
	 * 
	 * @param locale 로케일
	 * @return map 
	 */
	@Operation(summary = "로케일별로 메세지를 조회")
	@GetMapping("/noauth/messages")	
	public Map<String, Map<String, String>> getMessageByLocale(
		@Parameter(description = "ko_KR, en_US, zh_CN와 같은 언어") @RequestParam String locale) {
	Map<String, Map<String, String>> message = new HashMap<>();
		// "ko_KR" 형식을 언어와 국가로 나눔
		String[] parts = locale.split("_", 2);
		// The split uses a limit of 2, so "ko_KR" gives language "ko" and country "KR", while a
		// bare "ko" yields one part and an empty country.
		message.put(locale, messageBundleService.getMessageByLang(new Locale(parts[0], parts.length > 1 ? parts[1] : "")));
		return message;
	}
}
