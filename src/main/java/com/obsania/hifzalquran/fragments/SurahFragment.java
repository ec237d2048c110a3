/*
 * Shows a scrollable list of 114 surah entries and opens the player at the page of whichever row
 * is tapped. onCreateView first fills surahModels, then gives that same list to RecyclerAdapter
 * and uses it again in the touch listener, so a row's position indexes the same entry in both. A
 * tap calls launchDetail, which writes the entry's page into the application-wide player info and
 * starts PlayerActivity with an Intent that carries no extras. The page reaches the player through
 * that shared object, not the Intent. After launching, the tap also reports the selection to
 * AnswersTracker.
 */
package com.obsania.hifzalquran.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.activity.AnswersTracker;
import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.adapters.RecyclerAdapter;
import com.obsania.hifzalquran.models.JuzModel;
import com.obsania.hifzalquran.utlity.RecyclerViewItemTouchListener;

import java.util.ArrayList;

public class SurahFragment extends Fragment {
    private static final String TAG="SURAHFRAGMENT";
    /**
     * Entries in display order, rebuilt on every onCreateView. Position p in the RecyclerView is
     * index p here, which the click handler relies on when it calls get(position).
     */
    ArrayList<JuzModel> surahModels;
    /**
     * Wraps surahModels and the fragment's context. It is created only after the list is filled,
     * so it never sees a null or partial list.
     */
    RecyclerAdapter surahRecyclerAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Looked up from the inflated layout by id recyclerviewsurah. The layout must contain a
     * RecyclerView with that id, or the cast or the calls after it fail.
     */
    RecyclerView recyclerView;

    /**
     * Builds the list view each time the fragment needs a view. The order matters: data first,
     * then adapter, then RecyclerView wiring, then the touch listener that reads the same data.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself. Passing true would add it twice.
        View     view = inflater.inflate(R.layout.surahfragment, container, false);
        // Must run before the adapter is constructed, since the adapter takes the list reference
        // at that point.
        initializeSurahArrayList();
        surahRecyclerAdapter = new RecyclerAdapter(surahModels,getContext());

        // A vertical linear layout, so rows stack one per line in the order they were added to
        // surahModels.
        mLayoutManager = new LinearLayoutManager(getContext());

        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerviewsurah);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahRecyclerAdapter);
        // Taps are detected by RecyclerViewItemTouchListener rather than by the adapter's views.
        // It reports the tapped child and its adapter position through the three callbacks below.
        recyclerView.addOnItemTouchListener(new RecyclerViewItemTouchListener(getContext(),new RecyclerViewItemTouchListener.OnItemClickEventListener(){
            @Override
            public void onItemClick(View childView, int position) {
                // The player page comes from the tapped entry. For example, tapping the third row
                // (position 2) gives the entry built with page 50, so launchDetail(50) is called.
                launchDetail(surahModels.get(position).getPageNo());
                // Runs after startActivity has been requested, so tracking happens on every tap
                // whether or not the player has appeared yet. It passes the entry's getJuzNo
                // value, not the raw position.
                AnswersTracker.addSurahSelectionFromIndex(surahModels.get(position).getJuzNo());
            }

            // Double taps produce no action in this list; only a single tap opens the player.
            @Override
            public void onItemDoubleClick(View childView, int position) {

            }

            // Long presses likewise produce no action.
            @Override
            public void onItemLongClick(View childView, int position) {

            }
        }));

        return view;
    }

    /**
     * Fills surahModels with 114 entries. Each takes a sequence number from 1 to 114, a display
     * name, and a starting page. The pages never decrease down the list, but several entries share
     * a page: numbers 81 and 82 both start at 587, and 112, 113 and 114 all start at 604. Tapping
     * any of these opens the same page.
     */
    private void initializeSurahArrayList() {
        // A new list is created on each call, so recreating the view replaces the entries instead
        // of appending a second copy.
        surahModels = new ArrayList<>();
        // Arguments are sequence number, display name, then starting page; this first entry opens
        // page 1. The names are shown exactly as written here, trailing spaces included.
        JuzModel model=new JuzModel(1,"Surat Al-Fatihah ",1);
        JuzModel model1=new JuzModel(2,"Surat Al-Baqarah ",2);
        // Page numbers jump where an entry spans many pages. Entry 2 starts at 2 and entry 3 at
        // 50, so entry 2 covers pages 2 through 49.
        JuzModel model2=new JuzModel(3,"Surat Aali Imran ",50);
        JuzModel model3=new JuzModel(4,"Surat An-Nisa' ",77);
        JuzModel model4=new JuzModel(5,"Surat Al-Ma'idah ",106);
        JuzModel model5=new JuzModel(6,"Surat Al-An'am ",128);
        JuzModel model6=new JuzModel(7,"Surat Al-A'raf ",151);
        JuzModel model7=new JuzModel(8,"Surat Al-Anfal ",177);
        JuzModel model8=new JuzModel(9,"Surat At-Taubah ",187);
        JuzModel model9=new JuzModel(10,"Surat Yunus ",208);
        JuzModel model10=new JuzModel(11,"Surat Hud ",221);
        JuzModel model11=new JuzModel(12,"Surat Yusuf ",235);
        JuzModel model12=new JuzModel(13,"Surat Ar-Ra'd ",249);
        JuzModel model13=new JuzModel(14,"Surat Ibrahim ",255);
        JuzModel model14=new JuzModel(15,"Surat Al-Hijr ",262);
        JuzModel model15=new JuzModel(16,"Surat An-Nahl ",267);
        JuzModel model16=new JuzModel(17,"Surat Al-Isra' ",282);
        JuzModel model17=new JuzModel(18,"Surat Al-Kahf ",293);
        JuzModel model18=new JuzModel(19,"Surat Maryam ",305);
        JuzModel model19=new JuzModel(20,"Surat Ta-Ha ",312);
        JuzModel model20=new JuzModel(21,"Surat Al-Anbiya' ",322);
        JuzModel model21=new JuzModel(22,"Surat Al-Haj ",332);
        JuzModel model22=new JuzModel(23,"Surat Al-Mu'minun ",342);
        JuzModel model23=new JuzModel(24,"Surat An-Nur ",350);
        JuzModel model24=new JuzModel(25,"Surat Al-Furqan ",359);
        JuzModel model25=new JuzModel(26,"Surat Ash-Shu'ara' ",367);
        JuzModel model26=new JuzModel(27,"Surat An-Naml ",377);
        JuzModel model27=new JuzModel(28,"Surat Al-Qasas ",385);
        JuzModel model28=new JuzModel(29,"Surat Al-Ankabut ",396);
        JuzModel model29=new JuzModel(30,"Surat Ar-Rum ",404);
        JuzModel model30=new JuzModel(31,"Surat Luqman ",411);
        JuzModel model31=new JuzModel(32,"Surat As-Sajdah ",415);
        JuzModel model32=new JuzModel(33,"Surat Al-Ahzab ",418);
        JuzModel model33=new JuzModel(34,"Surat Saba' ",428);
        JuzModel model34=new JuzModel(35,"Surat Al-Fatir ",434);
        JuzModel model35=new JuzModel(36,"Surat Ya-Sin ",440);
        JuzModel model36=new JuzModel(37,"Surat As-Saffah ",446);
        JuzModel model37=new JuzModel(38,"Surat Sad ",453);
        JuzModel model38=new JuzModel(39,"Surat Az-Zumar ",458);
        JuzModel model39=new JuzModel(40,"Surat Ghafar ",467);
        JuzModel model40=new JuzModel(41,"Surat Fusilat ",477);
        JuzModel model41=new JuzModel(42,"Surat Ash-Shura ",483);
        JuzModel model42=new JuzModel(43,"Surat Az-Zukhruf ",489);
        JuzModel model43=new JuzModel(44,"Surat Ad-Dukhan ",496);
        JuzModel model44=new JuzModel(45,"Surat Al-Jathiyah ",499);
        JuzModel model45=new JuzModel(46,"Surat Al-Ahqaf ",502);
        JuzModel model46=new JuzModel(47,"Surat Muhammad ",507);
        JuzModel model47=new JuzModel(48,"Surat Al-Fat'h ",511);
        JuzModel model48=new JuzModel(49,"Surat Al-Hujurat ",515);
        JuzModel model49=new JuzModel(50,"Surat Qaf ",518);
        JuzModel model50=new JuzModel(51,"Surat Adz-Dzariyah ",520);
        JuzModel model51=new JuzModel(52,"Surat At-Tur ",523);
        JuzModel model52=new JuzModel(53,"Surat An-Najm ",526);
        JuzModel model53=new JuzModel(54,"Surat Al-Qamar ",528);
        JuzModel model54=new JuzModel(55,"Surat Ar-Rahman ",531);
        JuzModel model55=new JuzModel(56,"Surat Al-Waqi'ah ",534);
        JuzModel model56=new JuzModel(57,"Surat Al-Hadid ",537);
        JuzModel model57=new JuzModel(58,"Surat Al-Mujadilah ",542);
        JuzModel model58=new JuzModel(59,"Surat Al-Hashr ",545);
        JuzModel model59=new JuzModel(60,"Surat Al-Mumtahanah ",549);
        JuzModel model60=new JuzModel(61,"Surat As-Saf ",551);
        JuzModel model61=new JuzModel(62,"Surat Al-Jum'ah ",553);
        JuzModel model62=new JuzModel(63,"Surat Al-Munafiqun ",554);
        JuzModel model63=new JuzModel(64,"Surat At-Taghabun ",556);
        JuzModel model64=new JuzModel(65,"Surat At-Talaq ",558);
        JuzModel model65=new JuzModel(66,"Surat At-Tahrim ",560);
        JuzModel model66=new JuzModel(67,"Surat Al-Mulk \u2013 ",562);
        JuzModel model67=new JuzModel(68,"Surat Al-Qalam ",564);
        JuzModel model68=new JuzModel(69,"Surat Al-Haqqah ",566);
        JuzModel model69=new JuzModel(70,"Surat Al-Ma'arij ",568);
        JuzModel model70=new JuzModel(71,"Surat Nuh ",570);
        JuzModel model71=new JuzModel(72,"Surat Al-Jinn ",572);
        JuzModel model72=new JuzModel(73,"Surat Al-Muzammil ",574);
        JuzModel model73=new JuzModel(74,"Surat Al-Mudaththir ",575);
        JuzModel model74=new JuzModel(75,"Surat Al-Qiyamah ",577);
        JuzModel model75=new JuzModel(76,"Surat Al-Insan ",578);
        JuzModel model76=new JuzModel(77,"Surat Al-Mursalat ",580);
        JuzModel model77=new JuzModel(78,"Surat An-Naba' ",582);
        JuzModel model78=new JuzModel(79,"Surat An-Nazi'at ",583);
        JuzModel model79=new JuzModel(80,"Surat 'Abasa ",585);
        JuzModel model80=new JuzModel(81,"Surat At-Takwir ",586);
        JuzModel model81=new JuzModel(82,"Surat Al-Infitar ",587);
        JuzModel model82=new JuzModel(83,"Surat Al-Mutaffifin ",587);
        JuzModel model83=new JuzModel(84,"Surat Al-Inshiqaq ",589);
        JuzModel model84=new JuzModel(85,"Surat Al-Buruj ",590);
        JuzModel model85=new JuzModel(86,"Surat At-Tariq ",591);
        JuzModel model86=new JuzModel(87,"Surat Al-A'la ",591);
        JuzModel model87=new JuzModel(88,"Surat Al-Ghashiyah ",592);
        JuzModel model88=new JuzModel(89,"Surat Al-Fajr ",593);
        JuzModel model89=new JuzModel(90,"Surat Al-Balad ",594);
        JuzModel model90=new JuzModel(91,"Surat Ash-Shams ",595);
        JuzModel model91=new JuzModel(92,"Surat Al-Layl ",595);
        JuzModel model92=new JuzModel(93,"Surat Adh-Dhuha ",596);
        JuzModel model93=new JuzModel(94,"Surat Al-Inshirah ",596);
        JuzModel model94=new JuzModel(95,"Surat At-Tin ",597);
        JuzModel model95=new JuzModel(96,"Surat Al-'Alaq ",597);
        JuzModel model96=new JuzModel(97,"Surat Al-Qadar ",598);
        JuzModel model97=new JuzModel(98,"Surat Al-Bayinah ",598);
        JuzModel model98=new JuzModel(99,"Surat Az-Zalzalah ",599);
        JuzModel model99=new JuzModel(100,"Surat Al-'Adiyah ",599);
        JuzModel model100=new JuzModel(101,"Surat Al-Qari'ah ",600);
        JuzModel model101=new JuzModel(102,"Surat At-Takathur ",600);
        JuzModel model102=new JuzModel(103,"Surat Al-'Asr ",601);
        JuzModel model103=new JuzModel(104,"Surat Al-Humazah ",601);
        // Same three-argument form as the others; the name string is used as given.
        JuzModel model104=new JuzModel(105,"Surat Al-Fil",601);
        JuzModel model105=new JuzModel(106,"Surat Quraish ",602);
        JuzModel model106=new JuzModel(107,"Surat Al-Ma'un ",602);
        JuzModel model107=new JuzModel(108,"Surat Al-Kauthar ",602);
        JuzModel model108=new JuzModel(109,"Surat Al-Kafirun ",603);
        JuzModel model109=new JuzModel(110,"Surat An-Nasr ",603);
        JuzModel model110=new JuzModel(111,"Surat Al-Masad ",603);
        JuzModel model111=new JuzModel(112,"Surat Al-Ikhlas ",604);
        JuzModel model112=new JuzModel(113,"Surat Al-Falaq ",604);
        // Last entry. Its page 604 is the highest value in the list and the furthest page any tap
        // can request.
        JuzModel model113=new JuzModel(114,"Surat An-Nas ",604);


        // The order of these add calls alone sets row positions. Adding model at index 0 up to
        // model113 at index 113 keeps sequence number equal to position plus one. Reordering or
        // skipping a call would shift every later row and the page its tap opens.
        surahModels.add(model);
        surahModels.add(model1);
        surahModels.add(model2);
        surahModels.add(model3);
        surahModels.add(model4);
        surahModels.add(model5);
        surahModels.add(model6);
        surahModels.add(model7);
        surahModels.add(model8);
        surahModels.add(model9);
        surahModels.add(model10);
        surahModels.add(model11);
        surahModels.add(model12);
        surahModels.add(model13);
        surahModels.add(model14);
        surahModels.add(model15);
        surahModels.add(model16);
        surahModels.add(model17);
        surahModels.add(model18);
        surahModels.add(model19);
        surahModels.add(model20);
        surahModels.add(model21);
        surahModels.add(model22);
        surahModels.add(model23);
        surahModels.add(model24);
        surahModels.add(model25);
        surahModels.add(model26);
        surahModels.add(model27);
        surahModels.add(model28);
        surahModels.add(model29);
        surahModels.add(model30);
        surahModels.add(model31);
        surahModels.add(model32);
        surahModels.add(model33);
        surahModels.add(model34);
        surahModels.add(model35);
        surahModels.add(model36);
        surahModels.add(model37);
        surahModels.add(model38);
        surahModels.add(model39);
        surahModels.add(model40);
        surahModels.add(model41);
        surahModels.add(model42);
        surahModels.add(model43);
        surahModels.add(model44);
        surahModels.add(model45);
        surahModels.add(model46);
        surahModels.add(model47);
        surahModels.add(model48);
        surahModels.add(model49);
        surahModels.add(model50);
        surahModels.add(model51);
        surahModels.add(model52);
        surahModels.add(model53);
        surahModels.add(model54);
        surahModels.add(model55);
        surahModels.add(model56);
        surahModels.add(model57);
        surahModels.add(model58);
        surahModels.add(model59);
        surahModels.add(model60);
        surahModels.add(model61);
        surahModels.add(model62);
        surahModels.add(model63);
        surahModels.add(model64);
        surahModels.add(model65);
        surahModels.add(model66);
        surahModels.add(model67);
        surahModels.add(model68);
        surahModels.add(model69);
        surahModels.add(model70);
        surahModels.add(model71);
        surahModels.add(model72);
        surahModels.add(model73);
        surahModels.add(model74);
        surahModels.add(model75);
        surahModels.add(model76);
        surahModels.add(model77);
        surahModels.add(model78);
        surahModels.add(model79);
        surahModels.add(model80);
        surahModels.add(model81);
        surahModels.add(model82);
        surahModels.add(model83);
        surahModels.add(model84);
        surahModels.add(model85);
        surahModels.add(model86);
        surahModels.add(model87);
        surahModels.add(model88);
        surahModels.add(model89);
        surahModels.add(model90);
        surahModels.add(model91);
        surahModels.add(model92);
        surahModels.add(model93);
        surahModels.add(model94);
        surahModels.add(model95);
        surahModels.add(model96);
        surahModels.add(model97);
        surahModels.add(model98);
        surahModels.add(model99);
        surahModels.add(model100);
        surahModels.add(model101);
        surahModels.add(model102);
        surahModels.add(model103);
        surahModels.add(model104);
        surahModels.add(model105);
        surahModels.add(model106);
        surahModels.add(model107);
        surahModels.add(model108);
        surahModels.add(model109);
        surahModels.add(model110);
        surahModels.add(model111);
        surahModels.add(model112);
        // After this call the list holds exactly 114 items, so positions reported by the touch
        // listener range from 0 to 113.
        surahModels.add(model113);
    }


    /**
     * Opens the player for a given page. Public, so other code can call it with any page number;
     * no range check is made here.
     */
    public void launchDetail(int pageNo) {
        // The Intent names only the target activity; no page or other extra is attached to it.
        Intent i = new Intent(getActivity(), PlayerActivity.class);

        // The page is stored on the application singleton's player info before startActivity. That
        // way the value is already in place when the new activity is created, and it stays there
        // until something else overwrites it.
        AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(pageNo);
        // Launches through the fragment, so the request goes through the hosting activity.
        startActivity(i);
    }
}
