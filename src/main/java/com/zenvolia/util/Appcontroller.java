/*
 * Holds static, app-wide state: a shared music item list and two boolean flags.
 */
package com.zenvolia.util;

import com.zenvolia.musiclistmodel.MusicListItemModel;

import java.util.ArrayList;

public class Appcontroller{


	public static ArrayList<MusicListItemModel> sMusicListModel = new ArrayList<MusicListItemModel>();
	public static boolean dlgValue;
	public static boolean navigationFlag=false;
}
