/*
 * Horizontal bar of five tabs that switches between the app's main screens. The constructor
 * inflates navigation_bar into this view and stores each tab at its fixed index. It also wires a
 * listener on each tab that pushes an analytics click and starts that tab's screen. A tab looks
 * active only after two calls, setSelected for its icon and setAsActive for its colors.
 * setActiveButton resets the whole bar, while a click only marks the tapped tab.
 */
package com.peldeto.sa.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.peldeto.sa.DashboardActivity;
import com.peldeto.sa.R;
import com.peldeto.sa.gtm.GTMService;
import com.peldeto.sa.position.PositionActivity;
import com.peldeto.sa.service.ServiceScreen;
import com.peldeto.sa.statistics.StatisticsScreen;
import com.peldeto.sa.trips.TripsScreen;

/**
 * Cette classe représente la barre de menu de navigation principale de l'IHM
 */
public class NavigationBar extends LinearLayout {

    // Index pour retrouver les différents menus
    public static final int STATS_INDEX = 0;
    /**
     * These are the indexes into buttons and the values setActiveButton expects, matching the
     * order the constructor fills the array.
     */
    public static final int TRIPS_INDEX = 1;
    public static final int HOME_INDEX = 2;
    public static final int POSITION_INDEX = 3;
    public static final int SERVICES_INDEX = 4;

    // contient les différents menus
    private NavigationBarTab[] buttons;

    // identification du menu actif
    public String currentPage;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this bar and the returned
        // view is the bar itself, which is why the lookups below search it.
        View parent = inflater.inflate(R.layout.navigation_bar, this, true);

        // Initialise les différents menus
        buttons = new NavigationBarTab[5];
        // Each id must resolve to a NavigationBarTab in navigation_bar, or the assignment or the
        // listener call fails during construction.
        buttons[STATS_INDEX] = parent
                .findViewById(R.id.button_stats);
        buttons[STATS_INDEX].setOnClickListener(buildOnClickListener(StatisticsScreen.class));
        buttons[TRIPS_INDEX] = parent
                .findViewById(R.id.button_trips);
        buttons[TRIPS_INDEX].setOnClickListener(buildOnClickListener(TripsScreen.class));
        buttons[HOME_INDEX] = parent
                .findViewById(R.id.button_home);
        buttons[HOME_INDEX].setOnClickListener(buildOnClickListener(DashboardActivity.class));
        buttons[POSITION_INDEX] = parent
                .findViewById(R.id.button_position);
        buttons[POSITION_INDEX].setOnClickListener(buildOnClickListener(PositionActivity.class));
        buttons[SERVICES_INDEX] = parent
                .findViewById(R.id.button_services);
        buttons[SERVICES_INDEX].setOnClickListener(buildOnClickListener(ServiceScreen.class));
    }

    /**
     * Génère les événements onClick sur les boutons de menus
     * Bascule sur l'activité associé au menu
     * @param targetActivityClass : classe de l'activité cible
     * @return l'objet avec le specifique onClick d'ajouté
     */
    private OnClickListener buildOnClickListener(final Class<?> targetActivityClass) {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only one of these checks can match a click, since each listener is built with
                // one of the five classes below; any other class would start its screen without an
                // event.
                if (targetActivityClass == StatisticsScreen.class)
                    GTMService.getInstance(NavigationBar.this.getContext())
                            .pushClickEvent("xxx::menu", "Redirection::Internal::Statistique", "Statistique");
                if (targetActivityClass == TripsScreen.class)
                    GTMService.getInstance(NavigationBar.this.getContext())
                            .pushClickEvent("xxx::menu", "Redirection::Internal::Trajet", "Trajet");
                if (targetActivityClass == DashboardActivity.class)
                    GTMService.getInstance(NavigationBar.this.getContext())
                            .pushClickEvent("xxx::menu", "Redirection::Internal::Home", "Home");
                if (targetActivityClass == PositionActivity.class)
                    GTMService.getInstance(NavigationBar.this.getContext())
                            .pushClickEvent("xxx::menu", "Redirection::Internal::Position", "Position");
                if (targetActivityClass == ServiceScreen.class)
                    GTMService.getInstance(NavigationBar.this.getContext())
                            .pushClickEvent("xxx::menu", "Redirection::Internal::Service", "Service");

                Intent intent = new Intent(v.getContext(), targetActivityClass);
                // SINGLE_TOP reuses the target screen when it is already on top of the task
                // instead of stacking a copy, and NO_ANIMATION skips the transition so that
                // switching tabs looks instant.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The screen is started from the tapped view's context. That tab is then marked
                // active and selected, while the other tabs keep their state until setActiveButton
                // runs.
                v.getContext().startActivity(intent);
                ((NavigationBarTab) v).setAsActive(true);
                v.setSelected(true);
            }
        };
    }

    /**
     * Setter sur le menu actif
     * @param indexActive : index du menu actif
     */
    public void setActiveButton(int indexActive) {
        // Every tab is updated, so at most one stays active. For example,
        // setActiveButton(HOME_INDEX) selects index 2 and clears 0, 1, 3 and 4, while an index
        // outside 0 to 4 clears all five.
        for (int i = 0; i < buttons.length; i++) {
            if(i == indexActive) {
                buttons[indexActive].setSelected(true);
                buttons[i].setAsActive(true);
            } else {
                buttons[i].setSelected(false);
                buttons[i].setAsActive(false);
            }
        }
    }
}
