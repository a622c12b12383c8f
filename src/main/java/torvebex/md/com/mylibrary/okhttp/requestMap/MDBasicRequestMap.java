/*
 * Raw HashMap of request parameters that accepts any key and value types; one constructor copies
 * every entry of a given string map.
 */
package torvebex.md.com.mylibrary.okhttp.requestMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义基础map类，不可直接创建该类，请创建其子类，如（{@link MDListRequestMap}）
 */
public class MDBasicRequestMap extends HashMap {
  public MDBasicRequestMap() {
  }

  public MDBasicRequestMap(Map<String, String> map) {
    this.putAll(map);
  }
}
