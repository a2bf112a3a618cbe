/*
 * Helpers for screen and status-bar measurements used to size views. getScreenRect caches the
 * default display size in a static Rect on its first call; getScaledRect, scaleWidth and
 * scaleHeight build on that cache. scaleWidth and scaleHeight also read the static base size, so
 * setBaseSize must run first, or they divide by a zero base. getStatusBarHeight reads an internal
 * dimension by reflection and returns 0 if that fails. stripSymbols is separate text cleanup.
 */
package com.welratec.couponcode.ui.update;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
* UI 计算类，用于进行各种计算 
* 
*
*/
public class NaviAnimator {
	
	private static final String TAG = "UIHelper";
	
	/**
	 * Filled once and then reused, so later rotation or display changes do not update it.
	 */
	private static Rect cachedScreenRect = null;
	

	public static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static int getStatusBarHeight(Context context) {
		// 获取status_bar_height资源的ID
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			// Reflection fetches the resource id of the internal status_bar_height dimension,
			// which is then resolved to pixels; any failure leaves sbar at 0.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		} 

		return sbar;
	}

	public static void adjustViewForStatusBar(Context context, View contentView, int height) {
		if (contentView == null){
			return;
		}
		int statusBarHeight = getStatusBarHeight(context);
		
		// From KitKat on, the view gets top padding equal to the status-bar height, and its height
		// grows by the same amount.
		if( isAtLeastKitKat() ){
			contentView.setPadding(0, statusBarHeight, 0, 0);
			height += statusBarHeight ;
		}
		
		// Half a dp is added to the height: at density 2.0 that is 1 px, so a height of 100
		// becomes 101 before any status-bar increase.
		float pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
		
		contentView.getLayoutParams().height = (int) (pixel + height );
		
	}

	public static int getStatusBarOffset(Context context) {
		if( isAtLeastKitKat() ) {
			return getStatusBarHeight(context);
		}
		return 0;
	}

	public static Rect getScreenRect(Context context) {
		if( cachedScreenRect == null ) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
	
			cachedScreenRect = new Rect();
			cachedScreenRect.set(0, 0, d.getWidth(), d.getHeight());
		}
		
		return cachedScreenRect;
	}

	public static Rect getScaledRect(Context context, int baseWidth, int scaledWidth, int baseHeight) {
		Rect rect = getScreenRect(context);
		
		Rect scaledRect = new Rect();
		
		// Screen width is scaled by scaledWidth/baseWidth, and the height keeps the
		// baseHeight:scaledWidth ratio: for a width of 1080 with base 750 and scaled 375, the
		// width is 540 and baseHeight 200 gives 288.
		int scaledRealWidth = (int) (rect.width() * 1.0f / baseWidth * scaledWidth );

		int scaledRealHeight = (int) (baseHeight * 1.0f / scaledWidth * scaledRealWidth );
		scaledRect.set(0, 0, scaledRealWidth, scaledRealHeight);

        Log.d("uihelper", rect + "/n" + scaledRect);
		
		return scaledRect;
	}

	/**
	 * Design reference size, set through setBaseSize; it is 0 until then.
	 */
	public static int baseWidth;
	public static int baseHeight;

    /**
     * Returns baseValue times realValue/realBase: realBase 750, realValue 1080 and baseValue 100
     * give 144.
     */
    public static int scaleValue(int realBase, int realValue, int baseValue){
        return (int) (realValue * 1.0f / realBase * baseValue);
    }


	public static int scaleWidth(Context context, int original) {
		return scaleValue(baseWidth, getScreenRect(context).width(), original);
	}

	public static int scaleHeight(Context context, int original) {
		return scaleValue(baseHeight, getScreenRect(context).height(), original);
	}
	
	public static void setBaseSize(int w, int h) {
		baseWidth = w;
		baseHeight = h;
	}

	/**
	 * Rounds to the nearest dp: 45 px at density 3.0 gives 15.
	 */
	public static int pxToDp(Context context, float pxValue) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (pxValue / scale + 0.5f);
	}
	
	public static int dpToPx(Context context, int dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5);
	}
	
	public static int scaleByScreenHeight(Context context, int h){
		
		DisplayMetrics metric = new DisplayMetrics();
		 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		 Display display = wm.getDefaultDisplay(); 
		 display.getMetrics(metric);
		int height = metric.heightPixels;
		// Height buckets choose the divisor: a height of 1280 with h 100 gives 100, 1800 gives 93,
		// and 1920 and above divide by 2560, so 1920 gives 75.
		if(height<1680){
			return (int)((float) height * h/1280f);
		}else if(height<1920){
			return (int)((float) height * h/1920f);
		}else{
			return (int)((float) height * h/2560f);
		}
		
	}
	
	/**
	 * 去除所有的符号，包括中文符号和英文符号，并去除掉头部和尾部的空格
	 */
	public static String stripSymbols(String s) throws PatternSyntaxException {  
		// The class holds ASCII and full-width punctuation; each match is removed and outer
		// whitespace is trimmed, so " a,b！ " becomes "ab". Hyphen and underscore are not in the
		// class and stay.
		String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx); 
		Matcher m = p.matcher(s);  
		String r=m.replaceAll("").trim(); 
		return r;  
	}

}
