/*
 * Lets the user pick a shop location on an AMap map, either from the current location fix or by
 * tapping, then posts it to the server or returns it to the caller. initToobar reads the flag,
 * point and shopname extras; initView builds the marker view; onCreate calls init, which enables
 * location and marks the existing point. The location listener and onMapClick both write
 * six-decimal strings into nowLongitude and nowLatitude, which the confirm button reads. init
 * depends on point and view having been set by initToobar and initView before it runs.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.LatLonRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyMapActivity extends BaseActivity implements AMap.OnMapClickListener{

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Expected as "longitude,latitude"; init reads index 0 as longitude and index 1 as latitude.
     */
    String point;
    String shopname;
    AMap aMap;
    View view;
    TextView tvName;
    TextView tvPonit;
    /**
     * Both stay null until the first location fix or map tap, and the confirm button does nothing
     * while either is null.
     */
    private String nowLongitude;
    private String nowLatitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mma;
    }

    @Override
    protected void initToobar() {
        // An empty flag posts the point to the server; otherwise flag is parsed as the result
        // code, so a non-numeric value throws NumberFormatException on confirm.
        String flag = getIntent().getStringExtra("flag");
        point = getIntent().getStringExtra("point");
        shopname = getIntent().getStringExtra("shopname");
        setToolbarTitle("商家位置","返回");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nowLongitude == null || nowLatitude == null) {
                    return;
                }
                if (TextUtils.isEmpty(flag)){
                    sendData(nowLongitude, nowLatitude);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("longitude",nowLongitude);
                    intent.putExtra("latitude",nowLatitude);
                    setResult(Integer.parseInt(flag),intent);
                    finish();
                }

            }
        });
        // setOnClickListener marks the view clickable, so this call must come after it; the locate
        // button and map taps enable it again.
        tv_sure.setClickable(false);

    }

    private void sendData(String longitude, String latitude) {
        // Sends both values joined by a comma, for example "120.123456,30.654321"; on success it
        // shows the server message and closes.
        RetrofitManager.createRetrofitApi().senddMap(new LatLonRequest(MyMapActivity.this,longitude+","+latitude)).compose(ProgressUtils.applyProgressBar(this))
                .compose(this.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<StatusMessageBean>() {
            @Override
            public void onSuccess(StatusMessageBean bean) {
                ToastUtils.showShort(bean.getMessage());
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The marker view is inflated without a parent, and its shop name and point fields are
        // filled only when those extras are non-empty.
        view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPonit = (TextView) view.findViewById(R.id.tv_ponit);
        if (!TextUtils.isEmpty(shopname)){
            tvName.setText(shopname);
        }
        if (!TextUtils.isEmpty(point)){
            tvPonit.setText(point);
        }
        // The locate button darkens and enables confirm, then runs setUpMap again to restart
        // location updates.
        tv_location.setOnClickListener(view -> {
            tv_sure.setTextColor(Color.parseColor("#000000"));
            tv_sure.setClickable(true);
            setUpMap();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示地图
        mapView.onCreate(savedInstanceState);
        init();
    }
    private void init() {
        // The null check makes the map setup and the initial marker happen at most once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            if (!TextUtils.isEmpty(point)){
                String[] splitss = point.split(",");
                // For point "120.1,30.2" the marker goes at LatLng(30.2, 120.1); a point without a
                // comma throws ArrayIndexOutOfBoundsException.
                LatLng LatLng1 = new LatLng(Double.parseDouble(splitss[1]), Double.parseDouble(splitss[0]));
                aMap.addMarker(new MarkerOptions().position(LatLng1).
                        icon(BitmapDescriptorFactory.fromView(view)));
            }

        }
    }
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        // The map's own location button is hidden; tv_location takes its place.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置定位监听
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location arg0) {
                double latitude2 = arg0.getLatitude(); //获取纬度
                double longitude1 = arg0.getLongitude();
                // With US symbols the separator is always '.', and every value gets exactly six
                // decimals: 120.1234567 becomes "120.123457", while 0.5 becomes ".500000" because
                // the pattern requires no integer digit.
                DecimalFormat decimalFormat = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.US));

                nowLongitude = decimalFormat.format(longitude1) + "";
                nowLatitude = decimalFormat.format(latitude2) + "";
                // This toast appears on every location update, roughly every two seconds while
                // updates continue.
                ToastUtils.showShort("定位成功！");
            }
        });
        // Taps on the map are handled by onMapClick.
        aMap.setOnMapClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView may be null if binding never completed, so it is checked before onDestroy is
        // forwarded.
        if (mapView != null)
            mapView.onDestroy();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle calls to resume, pause, save state and
        // release its resources.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing removes every marker, including the shop marker from init, so only the tapped
        // point remains.
        aMap.clear();
        tv_sure.setTextColor(Color.parseColor("#000000"));
        tv_sure.setClickable(true);
        double longitude1 = latLng.longitude;
        double latitude2 = latLng.latitude;
        DecimalFormat decimalFormat = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.US));
        nowLongitude = decimalFormat.format(longitude1) + "";
        nowLatitude = decimalFormat.format(latitude2) + "";
        // A fresh marker view is inflated on each tap; only its point text is set, so the name
        // field keeps the layout's default text.
        view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPonit = (TextView) view.findViewById(R.id.tv_ponit);
        // The label uses the same six-decimal longitude,latitude format that is sent on confirm.
        tvPonit.setText(decimalFormat.format(latLng.longitude) + "," + decimalFormat.format(latLng.latitude));
        aMap.addMarker(new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromView(view)));
        aMap.showIndoorMap(true);

        // The camera first centres on the tapped point, then zooms to level 15.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

    }
}
