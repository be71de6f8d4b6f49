package com.yy.evnelor.utils;

import java.util.Collections;
import java.util.Map;

/**
 * Key-to-entry store; each Entry keeps a response body with its ETag, server time and expiry
 * values.
 */
public interface Cache {

	/**
	 * 缓存条目
	 */
	class Entry {
		/**
		 * Entry内容
		 */
		public byte[] data;

		/**
		 * Response的ETag
		 */
		public String etag;

		/**
		 * Response的服务器端时间
		 */
		public long serverDate;

		/**
		 * TTL for this record.
		 */
		public long ttl;

		/**
		 * Soft TTL for this record.
		 */
		public long softTtl;

		/**
		 * Response headers as received from server.
		 */
		public Map<String, String> responseHeaders = Collections.emptyMap();

		@Override
		public String toString() {
			// responseHeaders starts as an empty map, so it prints as {} when never set.
			final StringBuilder sb = new StringBuilder("Entry{");
			// data must be set before this is called, or data.length throws NullPointerException.
			sb.append("data length=").append(data.length);
			sb.append(", etag='").append(etag).append('\'');
			sb.append(", serverDate=").append(serverDate);
			sb.append(", ttl=").append(ttl);
			sb.append(", softTtl=").append(softTtl);
			sb.append(", responseHeaders=").append(responseHeaders);
			sb.append('}');
			return sb.toString();
		}
	}

	void clear();

	/**
	 * 从缓存里获取key对应的条目。
	 *
	 * @param key Cache key.
	 * @return 返回缓存的Entry实例
	 */
	Entry get(String key);

	/**
	 * Puts the entry with the specified key into the cache.
	 *
	 * @param key   Cache key.
	 * @param entry key对应的Entry
	 */
	void put(String key, Entry entry);


	/**
	 * 初始化缓存。
	 */
	void initialize();

	/**
	 * 把缓存的key对应的缓存内容无效或设置为过期。
	 *
	 * @param key      Cache key.
	 * @param readSoft 是否可以继续使用在“硬”无效的情况下
	 */
	void invalidate(String key, boolean readSoft);

	/**
	 * 收缩缓存
	 */
	void shrink();

	/**
	 * 删除指定key的缓存项
	 *
	 * @param key Cache key.
	 */
	void remove(String key);


}
