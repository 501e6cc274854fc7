package com.tordeza.helper;

/**
 * Held by each screen for reading JSON; the screens build their JSON in memory and call nothing on it.
 */
public class JSONParser {
}
