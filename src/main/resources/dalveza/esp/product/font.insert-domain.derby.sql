INSERT INTO FONT_DOMAIN (ID, ESP_DOMAIN_ID, NAME) VALUES (1, 1, 'serif'), (2, 1, 'sans-serif');
