package com.samsung.message;

import java.util.Locale;
import java.util.Map;

public interface MessageBundleService {

    /**
     * 한개 언어에 해당하는 Message Bundle을 반환합니다.
     *
     * @param lang 로케일
     *
     * @return map 메시지
     */
    Map<String, String> getMessageByLang(Locale lang);

    /**
     * 설정된 모든 Message Bundle를 반환합니다.
     *
     * @return map 메시지(key : 로케일명, val : 메시지)
     */
    Map<String, Map<String, String>> getMessage();
}
