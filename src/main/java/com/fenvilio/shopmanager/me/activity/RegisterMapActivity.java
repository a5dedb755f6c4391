/*
 * Lets the merchant pick a location on an AMap map and returns it to the caller as longitude and
 * latitude strings. Each location fix or map tap clears the map, stores six-decimal coordinates in
 * nowLongitude and nowLatitude, and drops a marker labelled with them. The confirm label is
 * enabled by a map tap or a relocate tap. It then returns the stored strings, using the caller's
 * flag as the result code. The MapView is driven through the activity's lifecycle callbacks.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

import java.text.DecimalFormat;

/**
 * 定位地图
 *
 */

public class RegisterMapActivity extends BaseActivity implements AMap.OnMapClickListener {

    AMap aMap;
    View view;
    TextView tvName;
    TextView tvPonit;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Both stay null until a location fix or a map tap, so confirming before either returns null
     * extras.
     */
    private String nowLongitude;//经度
    private String nowLatitude;//纬度

    @Override
    protected void initToobar() {
        final String flag = getIntent().getStringExtra("flag");
        setToolbarTitle("商家位置", "返回");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("longitude", nowLongitude);
                intent.putExtra("latitude", nowLatitude);
                // The flag extra must be an integer string; it becomes the result code the caller
                // receives.
                setResult(Integer.parseInt(flag), intent);
                RegisterMapActivity.this.finish();
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it to keep
        // confirm disabled until a location is chosen.
        tv_sure.setClickable(false);
    }

    @Override
    protected void initView() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null, false);//弹出框
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPonit = (TextView) view.findViewById(R.id.tv_ponit);
        // Relocating enables confirm, turns its text black and reruns setUpMap, which registers
        // the listeners again and restarts locating.
        tv_location.setOnClickListener(view -> {
            tv_sure.setTextColor(0xff000000);
            tv_sure.setClickable(true);
            setUpMap();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mma;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound by then.
        mapView.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The null check means the map is fetched and set up only once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Clearing first keeps only the newest marker, so any marker from an earlier fix
                // or tap is removed.
                aMap.clear();
                double geoLat = location.getLatitude();
                double geoLng = location.getLongitude();
                // The pattern keeps exactly six decimals and forces no integer digit, so
                // 116.3974281 becomes 116.397428.
                DecimalFormat df = new DecimalFormat(".000000");
                nowLongitude = df.format(geoLng) + "";
                nowLatitude = df.format(geoLat) + "";
                // Inflates a local popup view for the marker label and leaves the view, tvName and
                // tvPonit fields untouched.
                View view = LayoutInflater.from(RegisterMapActivity.this).inflate(R.layout.pop_layout, null, false);//弹出框
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvPonit = (TextView) view.findViewById(R.id.tv_ponit);
                tvPonit.setText(nowLongitude + "," + nowLatitude);
                LatLng ll = new LatLng(geoLat, geoLng);
                aMap.addMarker(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromView(view)));
                ToastUtils.showShort("定位成功！");
            }
        });
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap replaces any marker, enables confirm and stores the tapped point.
        aMap.clear();
        tv_sure.setTextColor(0xff000000);
        tv_sure.setClickable(true);

        // Despite the local names, nowLongitude ends up with the tapped longitude and nowLatitude
        // with its latitude.
        double geoLat = latLng.longitude;
        double geoLng = latLng.latitude;
        DecimalFormat df = new DecimalFormat(".000000");
        nowLongitude = df.format(geoLat) + "";
        nowLatitude = df.format(geoLng) + "";
        view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null, false);//弹出框
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPonit = (TextView) view.findViewById(R.id.tv_ponit);
        // The label reads longitude first, then latitude, the same order used for a location fix.
        tvPonit.setText(df.format(latLng.longitude)+","+df.format(latLng.latitude));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view)));
        aMap.showIndoorMap(true);
        // Centres on the tapped point first, then sets zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

    }

    @Override
    protected void initData() {
    }
}
