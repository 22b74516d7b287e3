package com.dalvato.castto.tv.database;

import android.content.Context;

import app.storage.dao.MediaDao;
import dao.MediaDao_Impl;

import app.callbacks.d0_2;
import app.callbacks.e0;
import app.callbacks.l_2;
import app.callbacks.r_2;

import g2.c_2;
import g2.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema of six tables (audio, image, video, playlist, recent, favorite) with no migrations, type
 * converters or auto-migration specs registered; the DAO is created lazily on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked lazy creation in getDao publishes a fully built DAO to other
   * threads.
   */
  public volatile MediaDao_Impl dao;

  @Override
  public r_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new r_2(this, _shadowTablesMap, _viewTables, "audio","image","video","playlist","recent","favorite");
  }

  @Override
  public i2.b_2 e(l_2 config) {
    // Version 1 of the schema; any change to a CREATE statement below needs a new version, a new
    // hash and a matching validation block.
    final e0 _openCallback = new e0(config, new e0.a_2(1) {
      @Override
      public void a(j2.a_2 _db) {
        _db.D("CREATE TABLE IF NOT EXISTS `audio` (`songName` TEXT, `singer` TEXT, `path` TEXT, `duration` INTEGER NOT NULL, `time_recent` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.D("CREATE TABLE IF NOT EXISTS `image` (`path` TEXT, `name` TEXT, `time_recent` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `password` TEXT, `isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.D("CREATE TABLE IF NOT EXISTS `video` (`fileName` TEXT, `duration` INTEGER NOT NULL, `path` TEXT, `created` INTEGER NOT NULL, `time_recent` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `password` TEXT, `type` TEXT NOT NULL, `height` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.D("CREATE TABLE IF NOT EXISTS `playlist` (`name` TEXT NOT NULL, `list_file` TEXT NOT NULL, `time_create` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.D("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `created` INTEGER NOT NULL, `time_add` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.D("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `created` INTEGER NOT NULL, `time_add` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single fixed slot holding the identity hash; INSERT OR REPLACE keeps
        // exactly one row there on repeated creation.
        _db.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3458ab26335cf2d5eb327e2ec5616bc5')");
      }

      @Override
      public void b(j2.a_2 _db) {
        _db.D("DROP TABLE IF EXISTS `audio`");
        _db.D("DROP TABLE IF EXISTS `image`");
        _db.D("DROP TABLE IF EXISTS `video`");
        _db.D("DROP TABLE IF EXISTS `playlist`");
        _db.D("DROP TABLE IF EXISTS `recent`");
        _db.D("DROP TABLE IF EXISTS `favorite`");
        // Callbacks are read into a local first because the list may be null when none were
        // registered.
        List<d0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : g) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void c() {
        List<d0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : g) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void d(j2.a_2 _db) {
        AppDatabase_Impl.this.a = _db;
        j(_db);
        List<d0_2.b_2> _callbacks = g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : g) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(j2.a_2 _db) {
        c_2.a(_db);
      }

      @Override
      public e0.b_2 g(j2.a_2 _db) {
        final HashMap<String, d_2.a_2> _columnsAudio = new HashMap<String, d_2.a_2>(7);
        _columnsAudio.put("songName", new d_2.a_2(0, "songName", "TEXT", null, false, 1));
        _columnsAudio.put("singer", new d_2.a_2(0, "singer", "TEXT", null, false, 1));
        _columnsAudio.put("path", new d_2.a_2(0, "path", "TEXT", null, false, 1));
        _columnsAudio.put("duration", new d_2.a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsAudio.put("time_recent", new d_2.a_2(0, "time_recent", "INTEGER", null, true, 1));
        _columnsAudio.put("is_favorite", new d_2.a_2(0, "is_favorite", "INTEGER", null, true, 1));
        // The first argument is the primary key position: 1 for the key column, 0 for the others;
        // a mismatch here fails validation even when names and types agree.
        _columnsAudio.put("id", new d_2.a_2(1, "id", "INTEGER", null, true, 1));
        // No foreign keys or indices are declared, so an index added on disk by hand would make
        // validation fail.
        final HashSet _foreignKeysAudio = new HashSet(0);
        final HashSet _indicesAudio = new HashSet(0);
        final d_2 _infoAudio = new d_2("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        final d_2 _existingAudio = d_2.a(_db, "audio");
        if (!_infoAudio.equals(_existingAudio)) {
          // Returning false here aborts the open rather than continuing with a schema that does
          // not match the entities.
          return new e0.b_2(false, "audio(com.dalvato.castto.tv.model.AudioModel).\n"
                  + " Expected:\n" + _infoAudio + "\n"
                  + " Found:\n" + _existingAudio);
        }
        final HashMap<String, d_2.a_2> _columnsImage = new HashMap<String, d_2.a_2>(7);
        _columnsImage.put("path", new d_2.a_2(0, "path", "TEXT", null, false, 1));
        _columnsImage.put("name", new d_2.a_2(0, "name", "TEXT", null, false, 1));
        _columnsImage.put("time_recent", new d_2.a_2(0, "time_recent", "INTEGER", null, true, 1));
        _columnsImage.put("is_favorite", new d_2.a_2(0, "is_favorite", "INTEGER", null, true, 1));
        _columnsImage.put("password", new d_2.a_2(0, "password", "TEXT", null, false, 1));
        _columnsImage.put("isSelected", new d_2.a_2(0, "isSelected", "INTEGER", null, true, 1));
        _columnsImage.put("id", new d_2.a_2(1, "id", "INTEGER", null, true, 1));
        final HashSet _foreignKeysImage = new HashSet(0);
        final HashSet _indicesImage = new HashSet(0);
        final d_2 _infoImage = new d_2("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final d_2 _existingImage = d_2.a(_db, "image");
        if (!_infoImage.equals(_existingImage)) {
          return new e0.b_2(false, "image(com.dalvato.castto.tv.model.ImageModel).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        final HashMap<String, d_2.a_2> _columnsVideo = new HashMap<String, d_2.a_2>(12);
        _columnsVideo.put("fileName", new d_2.a_2(0, "fileName", "TEXT", null, false, 1));
        _columnsVideo.put("duration", new d_2.a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsVideo.put("path", new d_2.a_2(0, "path", "TEXT", null, false, 1));
        _columnsVideo.put("created", new d_2.a_2(0, "created", "INTEGER", null, true, 1));
        _columnsVideo.put("time_recent", new d_2.a_2(0, "time_recent", "INTEGER", null, true, 1));
        _columnsVideo.put("is_favorite", new d_2.a_2(0, "is_favorite", "INTEGER", null, true, 1));
        _columnsVideo.put("isSelected", new d_2.a_2(0, "isSelected", "INTEGER", null, true, 1));
        _columnsVideo.put("password", new d_2.a_2(0, "password", "TEXT", null, false, 1));
        _columnsVideo.put("type", new d_2.a_2(0, "type", "TEXT", null, true, 1));
        _columnsVideo.put("height", new d_2.a_2(0, "height", "INTEGER", null, true, 1));
        _columnsVideo.put("thumb", new d_2.a_2(0, "thumb", "TEXT", null, true, 1));
        _columnsVideo.put("id", new d_2.a_2(1, "id", "INTEGER", null, true, 1));
        final HashSet _foreignKeysVideo = new HashSet(0);
        final HashSet _indicesVideo = new HashSet(0);
        final d_2 _infoVideo = new d_2("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final d_2 _existingVideo = d_2.a(_db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new e0.b_2(false, "video(com.dalvato.castto.tv.model.VideoModel).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, d_2.a_2> _columnsPlaylist = new HashMap<String, d_2.a_2>(3);
        // playlist is keyed by name rather than an autoincrement id, so inserting a duplicate name
        // conflicts with the existing row.
        _columnsPlaylist.put("name", new d_2.a_2(1, "name", "TEXT", null, true, 1));
        _columnsPlaylist.put("list_file", new d_2.a_2(0, "list_file", "TEXT", null, true, 1));
        _columnsPlaylist.put("time_create", new d_2.a_2(0, "time_create", "INTEGER", null, true, 1));
        final HashSet _foreignKeysPlaylist = new HashSet(0);
        final HashSet _indicesPlaylist = new HashSet(0);
        final d_2 _infoPlaylist = new d_2("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final d_2 _existingPlaylist = d_2.a(_db, "playlist");
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return new e0.b_2(false, "playlist(com.dalvato.castto.tv.model.PlayListModel).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        final HashMap<String, d_2.a_2> _columnsRecent = new HashMap<String, d_2.a_2>(5);
        // recent and favorite are keyed by path, so each file appears at most once per table.
        _columnsRecent.put("path", new d_2.a_2(1, "path", "TEXT", null, true, 1));
        _columnsRecent.put("duration", new d_2.a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsRecent.put("type", new d_2.a_2(0, "type", "TEXT", null, true, 1));
        _columnsRecent.put("created", new d_2.a_2(0, "created", "INTEGER", null, true, 1));
        _columnsRecent.put("time_add", new d_2.a_2(0, "time_add", "INTEGER", null, true, 1));
        final HashSet _foreignKeysRecent = new HashSet(0);
        final HashSet _indicesRecent = new HashSet(0);
        final d_2 _infoRecent = new d_2("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final d_2 _existingRecent = d_2.a(_db, "recent");
        if (!_infoRecent.equals(_existingRecent)) {
          return new e0.b_2(false, "recent(com.dalvato.castto.tv.model.RecentModel).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        final HashMap<String, d_2.a_2> _columnsFavorite = new HashMap<String, d_2.a_2>(5);
        _columnsFavorite.put("path", new d_2.a_2(1, "path", "TEXT", null, true, 1));
        _columnsFavorite.put("duration", new d_2.a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsFavorite.put("type", new d_2.a_2(0, "type", "TEXT", null, true, 1));
        _columnsFavorite.put("created", new d_2.a_2(0, "created", "INTEGER", null, true, 1));
        _columnsFavorite.put("time_add", new d_2.a_2(0, "time_add", "INTEGER", null, true, 1));
        final HashSet _foreignKeysFavorite = new HashSet(0);
        final HashSet _indicesFavorite = new HashSet(0);
        final d_2 _infoFavorite = new d_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final d_2 _existingFavorite = d_2.a(_db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new e0.b_2(false, "favorite(com.dalvato.castto.tv.model.FavoriteModel).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Reached only when all six tables match exactly.
        return new e0.b_2(true, null);
      }
    }, "3458ab26335cf2d5eb327e2ec5616bc5", "4fcaadbd6c464cb4f72c72af12fb4480");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected before the helper is built, since a database file cannot be
    // opened without one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false disables the no-backup option, so the database file is kept in normal app
    // storage.
    final i2.b_2.b_3 _sqliteConfig = new i2.b_2.b_3(_context, _name, _openCallback, false);
    final i2.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<f2.b_2> f() {
    // Empty: no automatic migrations exist, so a version bump needs explicit migrations or a
    // destructive fallback.
    return Arrays.asList(new f2.b_2[0]);
  }

  @Override
  public Set<Class<? extends f2.a_2>> g() {
    final HashSet<Class<? extends f2.a_2>> set = new HashSet<Class<? extends f2.a_2>>();
    return set;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MediaDao is listed with no converters; every column above therefore uses a plain SQLite
    // type.
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MediaDao getDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new MediaDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
