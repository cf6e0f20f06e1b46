package com.syrivex.jharkhandelephanttracking;

public final class R {
  private R() {}

  public static final class array {
    public static final int beats=2130903040;
    public static final int divisions=2130903041;
    public static final int ranges=2130903042;
    public static final int subBeats=2130903043;
    public static final int villages=2130903044;
    private array() {}
  }

  public static final class color {
    public static final int black=2131099681;
    public static final int purple_200=2131100287;
    public static final int purple_500=2131100288;
    public static final int purple_700=2131100289;
    public static final int teal_200=2131100302;
    public static final int teal_700=2131100303;
    public static final int white=2131100306;
    private color() {}
  }

  public static final class drawable {
    public static final int architecture=2131230842;
    public static final int camera_button=2131230853;
    public static final int card=2131230854;
    public static final int circle=2131230855;
    public static final int death=2131230875;
    public static final int elephant=2131230881;
    public static final int forest_jh=2131230882;
    public static final int forest_logo=2131230883;
    public static final int grain=2131230886;
    public static final int home=2131230887;
    public static final int home_background=2131230888;
    public static final int horizontal_divider=2131230889;
    public static final int ic_launcher_background=2131230894;
    public static final int ic_launcher_foreground=2131230895;
    public static final int image_card=2131230904;
    public static final int injured=2131230905;
    public static final int jh_forest=2131230906;
    public static final int location_marker=2131230907;
    public static final int login_pic=2131230908;
    public static final int map=2131230920;
    public static final int my_location=2131230968;
    public static final int no_pictures=2131230970;
    public static final int plant=2131230983;
    public static final int profile=2131230984;
    public static final int red_card=2131230985;
    public static final int report=2131230986;
    public static final int sighting=2131230987;
    public static final int timeline=2131230989;
    public static final int vertical_divider=2131230992;
    public static final int white_circle=2131230993;
    private drawable() {}
  }

  public static final class id {
    public static final int IdLayout=2131296261;
    public static final int adjustDistance=2131296328;
    public static final int adjustInput=2131296329;
    public static final int allMap=2131296335;
    public static final int autoFetchLocation=2131296350;
    public static final int beatDetails=2131296353;
    public static final int beatInfo=2131296354;
    public static final int beatLabel=2131296355;
    public static final int btnPick=2131296370;
    public static final int camLayout=2131296374;
    public static final int cameraButton=2131296375;
    public static final int changeTimeView=2131296386;
    public static final int checkbox=2131296387;
    public static final int circleFilter=2131296390;
    public static final int circleFilterTimeline=2131296391;
    public static final int circleLabel=2131296392;
    public static final int circlePolygon=2131296393;
    public static final int closeButton=2131296399;
    public static final int constraintLayout=2131296406;
    public static final int crop=2131296416;
    public static final int cropDetails=2131296417;
    public static final int cropHead=2131296418;
    public static final int cropPic=2131296419;
    public static final int crop_No=2131296420;
    public static final int crop_Yes=2131296421;
    public static final int damages=2131296426;
    public static final int death=2131296429;
    public static final int deathDetails=2131296430;
    public static final int deathHead=2131296431;
    public static final int deathPic=2131296432;
    public static final int death_No=2131296433;
    public static final int death_Yes=2131296434;
    public static final int defaultSat=2131296438;
    public static final int details=2131296447;
    public static final int direction=2131296451;
    public static final int directionRadio=2131296452;
    public static final int division=2131296458;
    public static final int divisionAdapter=2131296459;
    public static final int divisionDetails=2131296460;
    public static final int divisionFilter=2131296461;
    public static final int divisionFilterTimeline=2131296462;
    public static final int divisionInfo=2131296463;
    public static final int divisionLabel=2131296464;
    public static final int divisionPolygon=2131296465;
    public static final int docId=2131296466;
    public static final int east=2131296479;
    public static final int elephantCount=2131296482;
    public static final int elephantCount_layout=2131296483;
    public static final int elephantNoDetails=2131296484;
    public static final int elephantNoInfo=2131296485;
    public static final int enteredLatitude=2131296491;
    public static final int enteredLongitude=2131296492;
    public static final int female=2131296497;
    public static final int femaleDetails=2131296498;
    public static final int femaleInfo=2131296499;
    public static final int female_layout=2131296500;
    public static final int fetchLocationButton=2131296501;
    public static final int filledOn=2131296509;
    public static final int filledOnDetails=2131296510;
    public static final int filledOnInfo=2131296511;
    public static final int filterButton=2131296512;
    public static final int filterButtonData=2131296513;
    public static final int filterButtonDataTimeline=2131296514;
    public static final int filterRadio=2131296515;
    public static final int filterWindow=2131296516;
    public static final int get_elephant=2131296529;
    public static final int grain=2131296534;
    public static final int grainDetails=2131296535;
    public static final int grainHead=2131296536;
    public static final int grainPic=2131296537;
    public static final int grain_No=2131296538;
    public static final int grain_Yes=2131296539;
    public static final int herdNo=2131296546;
    public static final int house=2131296552;
    public static final int houseDetails=2131296553;
    public static final int houseHead=2131296554;
    public static final int housePic=2131296555;
    public static final int house_No=2131296556;
    public static final int house_Yes=2131296557;
    public static final int imageCard=2131296566;
    public static final int imageView=2131296567;
    public static final int imageView2=2131296568;
    public static final int image_capture_button=2131296569;
    public static final int img=2131296570;
    public static final int indexNo=2131296574;
    public static final int injury=2131296576;
    public static final int injuryDetails=2131296577;
    public static final int injuryHead=2131296578;
    public static final int injuryPic=2131296579;
    public static final int injury_No=2131296580;
    public static final int injury_Yes=2131296581;
    public static final int last1Year=2131296589;
    public static final int last2Days=2131296590;
    public static final int last30Days=2131296591;
    public static final int last7Days=2131296592;
    public static final int last90Days=2131296593;
    public static final int layerButton=2131296594;
    public static final int list=2131296603;
    public static final int loading=2131296606;
    public static final int loadingSpinner=2131296607;
    public static final int loc=2131296608;
    public static final int location=2131296609;
    public static final int locationButtonCard=2131296610;
    public static final int loginLayout=2131296611;
    public static final int login_button=2131296612;
    public static final int login_email=2131296613;
    public static final int login_password=2131296614;
    public static final int logo=2131296615;
    public static final int logout=2131296616;
    public static final int mButton=2131296618;
    public static final int mail=2131296619;
    public static final int male=2131296620;
    public static final int maleDetails=2131296621;
    public static final int maleInfo=2131296622;
    public static final int male_layout=2131296623;
    public static final int manualEntryLocation=2131296624;
    public static final int manually=2131296625;
    public static final int mapDetail=2131296626;
    public static final int mapFilledOn=2131296627;
    public static final int mapRecyclerView=2131296628;
    public static final int mapType=2131296629;
    public static final int markerLat=2131296630;
    public static final int markerLon=2131296631;
    public static final int movieButton=2131296667;
    public static final int movieMap=2131296668;
    public static final int movieRecycler=2131296669;
    public static final int movie_sighting=2131296670;
    public static final int movie_sighting_image=2131296671;
    public static final int noDataDisplay=2131296706;
    public static final int north=2131296711;
    public static final int passwordLayout=2131296727;
    public static final int policyRef=2131296735;
    public static final int polygonLayer=2131296736;
    public static final int polygonRadio=2131296737;
    public static final int previewImage=2131296741;
    public static final int profile=2131296742;
    public static final int profileLogo=2131296743;
    public static final int profile_button=2131296744;
    public static final int profile_image=2131296745;
    public static final int range=2131296749;
    public static final int rangeAdapter=2131296750;
    public static final int rangeDetails=2131296751;
    public static final int rangeInfo=2131296752;
    public static final int rangeLabel=2131296753;
    public static final int recView=2131296755;
    public static final int recyclerView=2131296757;
    public static final int regionFilter=2131296758;
    public static final int regionFilterTimeline=2131296759;
    public static final int regionLabel=2131296760;
    public static final int regionPolygon=2131296761;
    public static final int remarks=2131296762;
    public static final int remarksDetails=2131296763;
    public static final int remarksInfo=2131296764;
    public static final int remarks_layout=2131296765;
    public static final int report_list_image=2131296766;
    public static final int report_sighting=2131296767;
    public static final int report_sighting_image=2131296768;
    public static final int satView=2131296776;
    public static final int selectBeat=2131296812;
    public static final int selectCircle=2131296813;
    public static final int selectCircleFilter=2131296814;
    public static final int selectCircleFilterTimeline=2131296815;
    public static final int selectDivision=2131296816;
    public static final int selectDivisionFilter=2131296817;
    public static final int selectDivisionFilterTimeline=2131296818;
    public static final int selectLayer=2131296819;
    public static final int selectRange=2131296820;
    public static final int selectRegion=2131296821;
    public static final int selectRegionFilter=2131296822;
    public static final int selectRegionFilterTimeline=2131296823;
    public static final int selectSubBeat=2131296824;
    public static final int sighting=2131296834;
    public static final int south=2131296843;
    public static final int subBeatDetails=2131296864;
    public static final int subBeatInfo=2131296865;
    public static final int subBeatLabel=2131296866;
    public static final int submit=2131296868;
    public static final int termsId=2131296885;
    public static final int terrain=2131296886;
    public static final int textView=2131296894;
    public static final int timePick=2131296905;
    public static final int timeline=2131296906;
    public static final int typedLatitude=2131296922;
    public static final int typedLongitude=2131296923;
    public static final int user=2131296929;
    public static final int userEmail=2131296930;
    public static final int userId=2131296931;
    public static final int userMail=2131296932;
    public static final int viewFinder=2131296934;
    public static final int view_Sighting=2131296935;
    public static final int view_sighting_image=2131296937;
    public static final int welcome=2131296946;
    public static final int west=2131296947;
    private id() {}
  }

  public static final class layout {
    public static final int activity_camera=2131492892;
    public static final int activity_filter_overall_data=2131492893;
    public static final int activity_home=2131492894;
    public static final int activity_login=2131492895;
    public static final int activity_main=2131492896;
    public static final int activity_map=2131492897;
    public static final int activity_movie=2131492898;
    public static final int activity_picture=2131492899;
    public static final int activity_profile=2131492900;
    public static final int activity_report_details=2131492901;
    public static final int activity_report_sighting=2131492902;
    public static final int activity_reports_list=2131492903;
    public static final int activity_timeline_filter=2131492904;
    public static final int activity_view_on_map=2131492905;
    public static final int list_item=2131492927;
    public static final int map_list_item=2131492933;
    public static final int timeline=2131492990;
    private layout() {}
  }

  public static final class menu {
    public static final int hide_filter=2131623936;
    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=2131689472;
    public static final int ic_launcher_round=2131689473;
    private mipmap() {}
  }

  public static final class raw {
    public static final int jh_circle=2131820545;
    public static final int jh_division=2131820546;
    public static final int jh_range=2131820547;
    public static final int jh_region=2131820548;
    private raw() {}
  }

  public static final class string {
    public static final int Date_Time=2131886080;
    public static final int app_name=2131886109;
    public static final int default_web_client_id=2131886141;
    public static final int gcm_defaultSenderId=2131886151;
    public static final int google_api_key=2131886152;
    public static final int google_app_id=2131886153;
    public static final int google_crash_reporting_api_key=2131886154;
    public static final int google_storage_bucket=2131886155;
    public static final int hello_blank_fragment=2131886156;
    public static final int image_description=2131886159;
    public static final int project_id=2131886270;
    public static final int start_capture=2131886277;
    public static final int stop_capture=2131886279;
    public static final int take_photo=2131886280;
    private string() {}
  }

  public static final class style {
    public static final int Theme_JhElephantTracking=2131952152;
    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=2132082688;
    public static final int data_extraction_rules=2132082689;
    private xml() {}
  }
}
