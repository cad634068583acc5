/*
 * Loads a person and that person's movie credits from the movie database in two parallel requests,
 * and shows them as a top panel above a horizontal row. Whichever response comes first, selecting
 * a credit takes the panel over from the person. The click handler closes the page, hands the
 * focused title back to the caller, or opens a details dialog for it.
 */
package iptv.smartplayer.onlinetv.pages.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import app.adapter.SelectableListAdapter;
import app.api.ApiClient;
import app.data.AppConfig;
import app.movie.player.MovieCreditListener;
import app.sync.AdultIds;
import app.sync.ApiConstants;
import app.ui.DetailFragment;
import app.ui.binding.ActivityMovieCreditBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieCreditModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actor page opened from a movie's cast row (extras person_id, name): the person from the movie
 * database and a row of the movies they played in. Play returns the focused title as search_key
 * (RESULT_OK), which MovieInfoFragment opens in the search tab.
 */
public class MovieCreditActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityMovieCreditBinding binding;
    public SelectableListAdapter adapter;
    /**
     * The same list object becomes the adapter's items, so showCredits refills it in place and
     * only notifies the adapter.
     */
    public ArrayList credits = new ArrayList();
    /**
     * Null until credits arrive; Play and the details button do nothing while it is null.
     */
    public MovieCreditModel selectedCredit;
    public int personId;
    public String personName = "";
    public String biography = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_credit);
        // 0 when the extra is missing, and that 0 is still used as the id in both requests.
        personId = getIntent().getIntExtra("person_id", 0);
        adapter = new SelectableListAdapter(3);
        adapter.items = credits;
        adapter.listener = new MovieCreditListener(this);
        adapter.lastSelectedPosition = -1;
        // On TV the grid is a single non-looping row; on phones a horizontal LinearLayoutManager
        // gives the same row.
        if (AppConfig.isTv()) {
            binding.gridList.setNumRows(1);
            binding.gridList.setLoop(false);
        } else {
            binding.gridList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        binding.gridList.setAdapter(adapter);
        binding.closeButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.favoriteButton.setOnClickListener(this);
        // Play finds the focused title in the playlist; the second button shows more about it.
        binding.playButton.setText(MyApp.strings.getFind_movie());
        binding.favoriteButton.setText(MyApp.strings.getMore());
        if (AppConfig.isTv()) {
            binding.closeButton.setVisibility(View.GONE);
        }
        ApiClient client = ApiClient.create(ApiConstants.MOVIE_DB_URL);
        String person = "../person/" + personId;
        // The two requests run in parallel, so either may answer first. Failures are ignored and
        // leave the panel as it is.
        client.getPerson(person + "?api_key=YOUR_TMDB_API_KEY").enqueue(new Callback<ApiClient.Person>() {
            @Override
            public void onResponse(Call<ApiClient.Person> call, Response<ApiClient.Person> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showPerson(response.body());
                }
            }

            @Override
            public void onFailure(Call<ApiClient.Person> call, Throwable t) {
            }
        });
        client.getMovieCredits(person + "/movie_credits?api_key=YOUR_TMDB_API_KEY").enqueue(new Callback<ApiClient.MovieCredits>() {
            @Override
            public void onResponse(Call<ApiClient.MovieCredits> call, Response<ApiClient.MovieCredits> response) {
                if (response.isSuccessful() && response.body() != null && response.body().cast != null) {
                    showCredits(response.body().cast);
                }
            }

            @Override
            public void onFailure(Call<ApiClient.MovieCredits> call, Throwable t) {
            }
        });
    }

    /** Until a credit is focused the panel shows the person: name, biography and birthday. */
    public void showPerson(ApiClient.Person person) {
        personName = person.name != null ? person.name : "";
        biography = person.biography != null ? person.biography : "";
        // Once a credit is selected, the person's text would overwrite it, so only the portrait is
        // updated then.
        if (selectedCredit == null) {
            binding.titleText.setText(personName);
            binding.subtitleText.setText(biography);
            binding.yearText.setText(person.birthday != null ? person.birthday : "");
        }
        // Glide shows the placeholder while the portrait loads and the error drawable if loading
        // fails.
        Glide.with(this).load(AdultIds.imageBaseUrl + person.profile_path).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(binding.badge);
    }

    public void showCredits(java.util.List<MovieCreditModel> list) {
        credits.clear();
        credits.addAll(list);
        adapter.notifyDataSetChanged();
        if (!credits.isEmpty()) {
            // Selects the first credit so the panel describes a movie as soon as the row appears.
            onCreditSelected((MovieCreditModel) credits.get(0));
            binding.gridList.requestFocus();
        }
    }

    /** The focused credit fills the top panel: title, overview, year, rating and poster. */
    public void onCreditSelected(MovieCreditModel credit) {
        selectedCredit = credit;
        binding.titleText.setText(credit.getTitle());
        binding.subtitleText.setText(credit.getOverview() != null ? credit.getOverview() : "");
        String date = credit.getRelease_date();
        // Shows only the year: the text before the first dash of the release date.
        binding.yearText.setText(date != null && !date.isEmpty() ? date.split("-")[0] : "");
        // The movie database rates out of 10; the bar has five stars.
        binding.ratingBar.setRating(credit.getVote_average() / 2f);
        Glide.with(this).load(AdultIds.posterBaseUrl + credit.getPoster_path()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(binding.thumbnail);
    }

    /** A clicked credit opens its details in a dialog (DetailFragment). */
    public void showCredit(MovieCreditModel credit) {
        onCreditSelected(credit);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If a detail dialog is already open under this tag, repeated clicks do not open a second
        // one, though the panel above still updates.
        if (fragmentManager.findFragmentByTag("fragment_detail") != null) {
            return;
        }
        DetailFragment dialog = new DetailFragment();
        dialog.title = credit.getTitle();
        dialog.message = credit.getOverview() != null ? credit.getOverview() : "";
        // The footer is "name - character", or just the name when the character is missing.
        dialog.footer = credit.getCharacter() != null ? personName + " - " + credit.getCharacter() : personName;
        dialog.imageUrl = AdultIds.posterBaseUrl + credit.getPoster_path();
        dialog.show(fragmentManager, "fragment_detail");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCloseBanner) {
            // No result is set, so the caller gets RESULT_CANCELED.
            finish();
        } else if (id == R.id.btnPlayPause) {
            // Play searches the user's playlist for the focused title.
            if (selectedCredit != null) {
                Intent data = new Intent();
                data.putExtra("search_key", selectedCredit.getTitle());
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (id == R.id.v_00a8) {
            // Nothing happens until a credit has been selected.
            if (selectedCredit != null) {
                showCredit(selectedCredit);
            }
        }
    }
}
