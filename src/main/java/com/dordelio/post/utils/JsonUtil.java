/*
 * Converts between JSON text and Java collections, using org.json for parsing and Gson for map
 * output. getMapForJson is the building block: getlistForJson turns each array element back into
 * text and passes it through that method. The getlist and getArrayLis helpers flatten array
 * elements to strings. Parse failures are printed and end in null or a partial result instead of
 * an exception.
 */
package com.dordelio.post.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	
	/**
	 * 从json中获取map
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> getMapForJson(String jsonStr){
		if (StringUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			// Only top-level keys are copied, so nested objects and arrays stay in the map as
			// org.json values.
			JSONObject jsonObject = new JSONObject(jsonStr);
			
			Iterator<String> keyIter= jsonObject.keys();
			String key;
			Object value;
			Map<String, Object> valueMap = new HashMap<String, Object>();
			
			while(keyIter.hasNext()){
				key= keyIter.next();
				value = jsonObject.get(key);
				if (value == null) {
					valueMap.put(key, "");
				}else {
					valueMap.put(key, value);
				}
			}
			return valueMap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 从json数组中得到相应java数组
	 * @param jsonStr
	 * @return
	 */
	public static List<Map<String, Object>> getlistForJson(String jsonStr){
		// The list is created only after the array parses, so bad input returns null. A failure
		// partway through the loop returns the maps added so far.
		List<Map<String, Object>> list = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			list = new ArrayList<Map<String,Object>>();
			for (int i = 0; i < jsonArray.length(); i++) {
				// An element that is not an object throws here, which ends the loop through the
				// catch below.
				JSONObject jsonObj =  ((JSONObject) jsonArray.get(i));
				list.add(getMapForJson(jsonObj.toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static String getJsonForList(List list){
		// Joins each element's toString with commas and no quoting: a list of 1 and 2 gives
		// "[1,2]", and an empty list gives "[]". String elements must already be JSON text.
		String json="[";
		for (int i = 0; i < list.size(); i++) {
			if ( i==0) {
				json += list.get(i);
			}else {
				json += ","+list.get(i);
			}
		}
		json += "]";
		return json;
	}
	
	public static String getJsonForMap(Map<String, Object> map){
		Gson gson = new Gson();
		return gson.toJson(map);
	}
	
	/**
	 * 创建带视频链接的list
	 */
	public static ArrayList<String> getlist(JSONArray jsonArray,String video_url){
		ArrayList<String> list= new ArrayList<String>();
		if(!StringUtils.isEmpty(video_url)){
			list.add(video_url);
		}
		int json_size = jsonArray .length();
		for(int i = 0;i < json_size;i++){
			try {
				// Concatenating with "" turns every element, nested JSON included, into its string
				// form.
				list.add(jsonArray.get(i)+"");
			} catch (JSONException e){
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 把json数组转为字符串list
	 */
	public static ArrayList<String> getlist(JSONArray jsonArray){
		ArrayList<String> list= new ArrayList<String>();
		int json_size = jsonArray .length();
		for(int i = 0;i < json_size;i++){
			try {
				list.add(jsonArray.get(i)+"");
			} catch (JSONException e){
				e.printStackTrace();
			}
		}
		return list;
	}

	public static ArrayList<String> getArrayLis(String string){
		// Invalid JSON leaves this list empty instead of null.
		ArrayList<String> list = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(string);
			int json_size = jsonArray .length();
			for(int i = 0;i < json_size;i++){
					list.add(jsonArray.get(i)+"");
			}
		} catch (JSONException e){
			e.printStackTrace();
		}
		return list;
	}
}
